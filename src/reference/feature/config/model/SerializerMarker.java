/*
 * Empty final class; the byte-taking constructor only delegates to the private one.
 */
package feature.config.model;

public final class SerializerMarker {
    private SerializerMarker() {
    }

    public SerializerMarker(byte marker) {
        this();
    }
}
