/*
 * Singleton action with no data, printed as Logout.
 */
package feature.devices;

public final class LogoutAction implements DevicePickerAction {
    public static final LogoutAction INSTANCE = new LogoutAction();

    private LogoutAction() {
    }

    @Override
    public final String toString() {
        return "Logout";
    }

    @Override
    public final int hashCode() {
        return 714807382;
    }

    @Override
    public final boolean equals(Object object) {
        // Treating any LogoutAction as equal, not only the same reference, agrees with the
        // constant hashCode.
        return this == object ? true : !(object instanceof LogoutAction) ? false : true;
    }
}
