/*
 * At class load, builds a table indexed by OperatingSystem ordinal that holds 1 for WINDOWS, 2 for
 * MAC and 0 for every other constant.
 */
package core.device;

import platform.OperatingSystem;

// Maps OperatingSystem constants to switch case indices.
public final class OsSwitchMap {
    public static final int[] $SwitchMap$platform$OperatingSystem;

    static {
        int[] map = new int[OperatingSystem.allValues().length];
        try {
            // Each entry is guarded, so if a constant is missing at run time, the NoSuchFieldError
            // leaves its slot at 0 instead of failing class initialization.
            map[OperatingSystem.WINDOWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OperatingSystem.MAC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$platform$OperatingSystem = map;
    }
}
