/*
 * Re-invokes RatingIndicator with the captured rating and modifier when its scope restarts. The
 * boxed Integer passed to invoke is unboxed and ignored. The stored flags, forced through bit 0,
 * are replayed together with the default mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingBarFixedContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final int $rating;

    /**
     * The constructor takes the modifier last, but RatingIndicator takes it second, after the
     * rating.
     */
    public RatingBarFixedContent(int rating, int changed, int defaults, Modifier modifier) {
        this.$modifier = modifier;
        this.$rating = rating;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        RatingBarKt.RatingIndicator(this.$rating, this.$modifier, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
