/*
 * Stateless singleton NavigationEffect exposed as INSTANCE; equals accepts any NavigateUpEffect
 * and hashCode returns a fixed constant, so every instance compares equal and hashes the same.
 */
package feature.mfa.state;

public final class NavigateUpEffect implements NavigationEffect {
    public static final NavigateUpEffect INSTANCE = new NavigateUpEffect();

    private NavigateUpEffect() {
    }

    @Override
    public final String toString() {
        return "NavigateUp";
    }

    @Override
    public final int hashCode() {
        return 1696780463;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NavigateUpEffect) ? false : true;
    }
}
