/*
 * Singleton MfaIntent exposed as INSTANCE; equals accepts any NavigateUpIntent and hashCode
 * returns a constant, so instances compare equal and hash alike.
 */
package feature.nav.model;

public final class NavigateUpIntent implements MfaIntent {
    public static final NavigateUpIntent INSTANCE = new NavigateUpIntent();

    private NavigateUpIntent() {
    }

    @Override
    public final String toString() {
        return "NavigateUp";
    }

    @Override
    public final int hashCode() {
        return 2073338805;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NavigateUpIntent) ? false : true;
    }
}
