/*
 * Switch lookup table over SIDErrorTypes, indexed by ordinal: TYPE_3 maps to 1, TYPE_2 to 2, NONE
 * to 3 and TYPE_1 to 4, and any other constant stays 0.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDErrorTypes;

public abstract class SidErrorTypesSwitchMap {
    public static final int[] $SwitchMap$sid$sdk$global$models$SIDErrorTypes;

    static {
        int[] map = new int[SIDErrorTypes.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time skips only that entry.
            map[SIDErrorTypes.TYPE_3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SIDErrorTypes.TYPE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SIDErrorTypes.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SIDErrorTypes.TYPE_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sid$sdk$global$models$SIDErrorTypes = map;
    }
}
