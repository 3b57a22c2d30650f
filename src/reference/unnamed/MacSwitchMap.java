/*
 * Maps Platform ordinals to case numbers: MAC becomes 1 and every other constant 0, and a MAC
 * constant absent at run time is skipped.
 */
package unnamed;

import app.system.Platform;

public final class MacSwitchMap {
    public static final int[] $SwitchMap$app$system$Platform;

    static {
        int[] ordinals = new int[Platform.values().length];
        try {
            ordinals[Platform.MAC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$system$Platform = ordinals;
    }
}
