/*
 * Singleton action with no data, printed as Init.
 */
package feature.devices;

public final class InitAction implements DevicePickerAction {
    public static final InitAction INSTANCE = new InitAction();

    private InitAction() {
    }

    @Override
    public final String toString() {
        return "Init";
    }

    @Override
    public final int hashCode() {
        return 107915996;
    }

    @Override
    public final boolean equals(Object object) {
        // Treating any InitAction as equal, not only the same reference, agrees with the constant
        // hashCode.
        return this == object ? true : !(object instanceof InitAction) ? false : true;
    }
}
