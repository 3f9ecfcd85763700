/*
 * Re-runs NewestArtsSliderKt.LikeButton with the held expanded flag and onSeeAll callback whenever
 * Compose calls this function object. This lets that composable be redrawn from its captured
 * arguments.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewestArtsSliderContent implements Function2<Composer, Integer, Unit> {
    public final boolean $expanded;
    public final int $mask1;
    public final Function0<Unit> $onSeeAll;

    public NewestArtsSliderContent(boolean expanded, int mask1, Function0<Unit> onSeeAll) {
        this.$expanded = expanded;
        this.$onSeeAll = onSeeAll;
        this.$mask1 = mask1;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed value from Compose is not used here. The stored mask, with its low bit set
        // and run through updateChangedFlags, becomes LikeButton's changed flags instead.
        NewestArtsSliderKt.LikeButton(this.$expanded, this.$onSeeAll, composer, RecomposeScopeImplKt.updateChangedFlags(this.$mask1 | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
