/*
 * Declares a sign-in call taking email, password and MFA code, with a Continuation parameter that
 * makes it a compiled suspending function.
 */
package feature.auth.data.remote;

import kotlin.coroutines.Continuation;

public interface AuthService {
    Object signIn(String email, String password, String mfa, Continuation continuation);
}
