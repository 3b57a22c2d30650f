/*
 * Sealed result type limited to AuthFailure, AuthSuccess and SimpleAuthResult, each exposing a
 * message and an ErrorCode.
 */
package feature.auth.data.result;

public sealed interface AuthResult permits AuthFailure, AuthSuccess, SimpleAuthResult {

    String getMessage();
    ErrorCode getSource();
}
