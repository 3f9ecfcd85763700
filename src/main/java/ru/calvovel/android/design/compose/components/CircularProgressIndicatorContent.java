/*
 * Re-runs the CircularProgressIndicator_jeJsw_0 composable with the modifier, color and stroke
 * width captured when it was first called. Compose calls invoke with a Composer and a boxed
 * Integer. The Integer is unboxed and ignored, so the stored flags, not the caller's, control the
 * re-run.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorContent implements Function2 {
    /**
     * Changed flags from the original call. Setting bit 0 before reuse forces the composable to
     * execute instead of skipping.
     */
    public final int $$changed;
    /**
     * Mask of parameters that were left at their defaults. It is passed back unchanged so those
     * parameters take their defaults again.
     */
    public final int $$default;
    public final int $color;
    public final Modifier $modifier;
    public final float $strokeWidth;

    public CircularProgressIndicatorContent(Modifier modifier, int color, float strokeWidth, int changed, int defaults) {
        this.$modifier = modifier;
        this.$color = color;
        this.$strokeWidth = strokeWidth;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        CircularProgressIndicatorKt.CircularProgressIndicator_jeJsw_0(this.$modifier, this.$color
                , this.$strokeWidth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
