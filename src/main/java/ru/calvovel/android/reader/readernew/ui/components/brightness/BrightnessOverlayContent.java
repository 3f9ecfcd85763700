/*
 * Restart lambda for BrightnessLevelIndicator that captures the brightness value, the modifier and
 * both flag words. Invoking it replays the indicator call with them.
 */
package ru.calvovel.android.reader.readernew.ui.components.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrightnessOverlayContent implements Function2 {
    /**
     * A boxed Integer, so it can hold null as well as a level.
     */
    public final Integer brightness;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order here differs from the field order and from the indicator call, so
     * callers must pass changed and defaults first.
     */
    public BrightnessOverlayContent(int changed, int defaults, Modifier modifier, Integer brightness) {
        this.brightness = brightness;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int defaultFlags = BrightnessOverlayKt.DefaultFlags;
        // changedArg is ignored. The stored changed word gets bit 0 and is normalised by
        // updateChangedFlags, while defaults is passed unchanged.
        BrightnessOverlayKt.BrightnessLevelIndicator(this.brightness, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
