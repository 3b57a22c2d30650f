/*
 * Login request; LoginExecutor takes the code from State, not from mfa.
 */
package feature.nav.model

data class AuthWithMfaIntent(val email: String, val password: String, val mfa: String) :
    MfaIntent
