/*
 * Action carrying one Device, fixed at construction and read back through getSelection.
 */
package feature.apps.install;

public final class AppsSelection implements AppsAction {
    private final Device selection;

    public AppsSelection(Device device) {
        this.selection = device;
    }

    public final Device getSelection() {
        return this.selection;
    }
}
