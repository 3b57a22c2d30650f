/*
 * Failed AuthResult that keeps only a message and an ErrorCode source; the Exception handed to the
 * main constructor is not stored in any field, and both getters return exactly the values given at
 * construction.
 */
package feature.auth.data.result;

public final class AuthFailure implements AuthResult {
    private final String message;
    private final ErrorCode source;

    public AuthFailure(Exception exception, String message, ErrorCode source) {
        this.message = message;
        this.source = source;
    }

    // Default-argument constructor: the exception is always dropped.
    public AuthFailure(Exception exception, String message, ErrorCode source, int mask) {
        this(null, message, source);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final ErrorCode getSource() {
        return this.source;
    }
}
