/*
 * Stateless companion whose byte constructor only delegates to the private one; FormConfig keeps
 * one instance of it as Companion.
 */
package feature.config.model;

public final class FormConfigCompanion {
    private FormConfigCompanion() {
    }

    public FormConfigCompanion(byte marker) {
        this();
    }
}
