/*
 * Maps Platform ordinals to fixed case numbers: WINDOWS gets 1, MAC gets 2, and any other constant
 * gets 0.
 */
package feature.statist.remote;

import app.system.Platform;

public final class PlatformSwitchMap {
    public static final int[] $SwitchMap$app$system$Platform;

    static {
        int[] ordinals = new int[Platform.values().length];
        // A constant absent at run time is skipped, and its slot stays 0.
        try {
            ordinals[Platform.WINDOWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Platform.MAC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$system$Platform = ordinals;
    }
}
