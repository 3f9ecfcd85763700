/*
 * Builds a lookup table from StandName ordinals to case numbers 1 through 6, filled once at class
 * load so switches elsewhere branch on fixed values.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.StandName;

public abstract class StandNameMap {
    public static final int[] $SwitchMap$sid$sdk$global$models$StandName;

    static {
        // Constants that are not listed keep 0, which matches no case.
        int[] standMap = new int[StandName.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught so its slot
            // stays 0 and the remaining entries still fill.
            standMap[StandName.CLOUD_IFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            standMap[StandName.CLOUD_PSI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            standMap[StandName.ESA_IFT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            standMap[StandName.ESA_PSI.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            standMap[StandName.PROM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            standMap[StandName.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$sid$sdk$global$models$StandName = standMap;
    }
}
