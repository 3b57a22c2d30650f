package feature.apps.install;

/**
 * Action carrying one boolean flag, fixed at construction and exposed through getEnabled.
 */
public final class Toggle implements AppsAction {
    private final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
