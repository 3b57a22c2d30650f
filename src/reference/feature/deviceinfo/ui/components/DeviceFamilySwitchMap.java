/*
 * At class load, builds a table indexed by DeviceFamily ordinal that holds 1 for iPhone, 2 for
 * iPad and 0 for every other constant.
 */
package feature.deviceinfo.ui.components;

import core.apple.DeviceFamily;

// Maps DeviceFamily constants to switch case indices.
public final class DeviceFamilySwitchMap {
    public static final int[] $SwitchMap$core$apple$DeviceFamily;

    static {
        int[] map = new int[DeviceFamily.values().length];
        try {
            // Each entry is guarded, so if a constant is missing at run time, the NoSuchFieldError
            // leaves its slot at 0 instead of failing class initialization.
            map[DeviceFamily.iPhone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceFamily.iPad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$core$apple$DeviceFamily = map;
    }
}
