/*
 * Immutable value holder for four boolean inputs, with equality, hashing and a text form built
 * from all four fields, so two instances with the same flags are interchangeable.
 */
package ru.calvovel.android.reader.readernew.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReaderInsetsInputs {

    public final boolean styleNeedShowStatusBar;

    public final boolean styleIsDarkTheme;

    public final boolean interfaceVisible;

    public final boolean peripheralOpen;

    public ReaderInsetsInputs(boolean styleNeedShowStatusBar,
                              boolean styleIsDarkTheme,
                              boolean interfaceVisible,
                              boolean peripheralOpen) {
        this.styleNeedShowStatusBar = styleNeedShowStatusBar;
        this.styleIsDarkTheme = styleIsDarkTheme;
        this.interfaceVisible = interfaceVisible;
        this.peripheralOpen = peripheralOpen;
    }

    /**
     * Combines the fields in declaration order with multiplier 31; Boolean.hashCode gives 1231 for
     * true and 1237 for false. All false: r1 = (1237*31 + 1237)*31 = 1227104, then (1227104 +
     * 1237)*31 + 1237 = 38079808, well inside int range.
     */
    @Override
    public final int hashCode() {
        int r1 = (Boolean.hashCode(this.styleNeedShowStatusBar) * 31 + Boolean.hashCode(this.styleIsDarkTheme)) * 31;
        return Boolean.hashCode(this.peripheralOpen) + (r1 + Boolean.hashCode(this.interfaceVisible)) * 31;
    }

    @NotNull
    @Override
    public final String toString() {
        return "ReaderInsetsInputs(styleNeedShowStatusBar=" + this.styleNeedShowStatusBar
                + ", styleIsDarkTheme=" + this.styleIsDarkTheme + ", interfaceVisible=" + this.interfaceVisible
                + ", peripheralOpen=" + this.peripheralOpen + ")";
    }

    /**
     * Compares the same four fields that hashCode uses, so equal instances always share a hash
     * code; any object that is not a ReaderInsetsInputs, null included, is unequal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderInsetsInputs)) {
            return false;
        }
        ReaderInsetsInputs readerInsetsInputs = (ReaderInsetsInputs) obj;
        if (this.styleNeedShowStatusBar != readerInsetsInputs.styleNeedShowStatusBar) {
            return false;
        }
        if (this.styleIsDarkTheme != readerInsetsInputs.styleIsDarkTheme) {
            return false;
        }
        if (this.interfaceVisible != readerInsetsInputs.interfaceVisible) {
            return false;
        }
        return this.peripheralOpen == readerInsetsInputs.peripheralOpen;
    }
}
