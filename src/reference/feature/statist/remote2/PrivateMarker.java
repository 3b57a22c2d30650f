/*
 * Stateless marker whose public byte constructor ignores its argument and calls the private
 * constructor.
 */
package feature.statist.remote2;

public final class PrivateMarker {

    private PrivateMarker() {}

    public PrivateMarker(byte marker) {
        this();
    }

}
