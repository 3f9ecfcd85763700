/*
 * Maps the UIColorMode constants AUTO, DARK and LIGHT to case numbers 1, 2 and 3, in a table built
 * once at class load.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.ui.models.root.UIColorMode;

public abstract class UiColorModeMap {
    public static final int[] $SwitchMap$sid$sdk$ui$models$root$UIColorMode;

    static {
        int[] colorModeMap = new int[UIColorMode.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so its slot stays
        // 0 and matches no case.
        try {
            colorModeMap[UIColorMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            colorModeMap[UIColorMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            colorModeMap[UIColorMode.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$sid$sdk$ui$models$root$UIColorMode = colorModeMap;
    }
}
