/*
 * Empty final class; its byte-taking constructor only delegates to the private constructor.
 */
package feature.auth.data.remote;

final class AuthConstants {

    private AuthConstants() {
    }

    public AuthConstants(byte marker) {
        this();
    }
}
