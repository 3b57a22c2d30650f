/*
 * Empty final class; the byte-taking constructor only delegates to the private one.
 */
package feature.auth.data.remote;

final class AuthDefaults {
    private AuthDefaults() {
    }

    public AuthDefaults(byte marker) {
        this();
    }
}
