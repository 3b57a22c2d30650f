/*
 * Successful AuthResult carrying a message and an ErrorCode source; the String array passed to the
 * constructor is not stored, and the getters return the constructor values.
 */
package feature.auth.data.result;

public final class AuthSuccess implements AuthResult {
    private final String message;
    private final ErrorCode source;

    public AuthSuccess(String[] values, String message, ErrorCode source) {
        this.message = message;
        this.source = source;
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
