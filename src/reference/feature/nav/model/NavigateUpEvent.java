/*
 * Stateless MfaMessage with a private constructor; equals accepts any NavigateUpEvent and hashCode
 * returns a constant, so every instance compares equal and hashes alike.
 */
package feature.nav.model;

public final class NavigateUpEvent implements MfaMessage {

    static {
        new NavigateUpEvent();
    }

    private NavigateUpEvent() {
    }

    @Override
    public final String toString() {
        return "NavigateUp";
    }

    @Override
    public final int hashCode() {
        return -1161312676;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NavigateUpEvent) ? false : true;
    }
}
