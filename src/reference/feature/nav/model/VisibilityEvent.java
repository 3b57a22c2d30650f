/*
 * MfaMessage carrying a single visible flag, fixed at construction and read through isVisible.
 */
package feature.nav.model;

public final class VisibilityEvent implements MfaMessage {

    private final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }
}
