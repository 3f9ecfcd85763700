/*
 * Re-runs RoundedProgressBar_eaDK9VM with the captured modifier, progress value and two colors
 * when Compose restarts its scope. The boxed Integer passed to invoke is unboxed and dropped. The
 * stored flags, forced through bit 0, and the default mask are replayed unchanged.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoundedProgressBarContent implements Function2 {
    public final long $backgroundColor;
    public final long $color;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final float $progress;

    /**
     * The constructor receives color before backgroundColor, but the call passes backgroundColor
     * third and color fourth. Swapping the fields in the call would exchange the two colors.
     */
    public RoundedProgressBarContent(float progress, int changed, int defaults, long color, long backgroundColor, Modifier modifier) {
        this.$modifier = modifier;
        this.$progress = progress;
        this.$color = color;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        RoundedProgressBarKt.RoundedProgressBar_eaDK9VM(this.$modifier, this.$progress, this.$backgroundColor
                , this.$color, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
