/*
 * Holds no state, and the public byte constructor ignores its argument and delegates to the
 * private one.
 */
package core.appgroups;

public final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(byte marker) {
        this();
    }
}
