/*
 * Holds no state, and the public byte constructor ignores its argument and delegates to the
 * private one.
 */
package feature.devices;

public final class SessionHelper {
    private SessionHelper() {}

    public SessionHelper(byte marker) {
        this();
    }
}
