/*
 * Empty final class; the byte-taking constructor only delegates to the private one.
 */
package feature.config.model;

public final class ScreenConfigMarker {
    private ScreenConfigMarker() {
    }

    public ScreenConfigMarker(byte marker) {
        this();
    }
}
