/*
 * Singleton modal request with no data, printed as Connect. Its equals accepts any Connect
 * instance, which is consistent with the fixed hashCode.
 */
package navigation.modal;

public final class Connect implements ModalRequest {
    public static final Connect INSTANCE = new Connect();

    private Connect() {
    }

    @Override
    public final String toString() {
        return "Connect";
    }

    @Override
    public final int hashCode() {
        return 2027208986;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object ? true : !(object instanceof Connect) ? false : true;
    }
}
