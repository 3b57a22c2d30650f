/*
 * Singleton event with no data, printed as Logout.
 */
package feature.apps.install;

public final class Logout implements AppsEvent {
    public static final Logout INSTANCE;

    static {
        INSTANCE = new Logout();
    }

    private Logout() {
    }

    @Override
    public final String toString() {
        return "Logout";
    }

    @Override
    public final int hashCode() {
        // A constant hash code is consistent with equals, because every Logout instance compares
        // equal.
        return 1243777975;
    }

    @Override
    public final boolean equals(Object object) {
        // Any Logout instance counts as equal, not just INSTANCE.
        return this == object ? true : !(object instanceof Logout) ? false : true;
    }
}
