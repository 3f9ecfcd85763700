/*
 * Holds the arguments of one DrawDot_aM_cp0Q call (modifier, color, radius and two int masks) and,
 * on invoke, calls it again with them on the given Composer while unboxing and ignoring the second
 * argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawDotComposable implements Function2 {
    public final long $color;
    public final int $changed;
    public final int $changed$1;
    public final float $radius;
    public final Modifier $modifier;

    public DrawDotComposable(float radius, int changed, int defaults, long color, Modifier modifier) {
        this.$modifier = modifier;
        this.$color = color;
        this.$radius = radius;
        this.$changed = changed;
        this.$changed$1 = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // $changed is ORed with 1 before updateChangedFlags, so a mask of 6 goes in as 7;
        // $changed$1 is passed as it is.
        FollowPersonItemKt.DrawDot_aM_cp0Q(this.$modifier, this.$color, this.$radius, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed$1);
        return Unit.INSTANCE;
    }
}
