/*
 * Restarts RatingStars with the captured modifier, rating, rating-change callback and star count.
 * invoke unboxes its Integer argument without using it. The stored changed flags, with bit 0 set
 * to force execution, and the default mask go to the call, so defaulted parameters are defaulted
 * again.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingStarsContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1<? super Integer, Unit> $onRatingChange;
    public final int $rating;
    public final int $starCount;
    /**
     * Holds the Modifier, which is passed first to RatingStars.
     */
    public final Modifier $this_RatingStars;

    public RatingStarsContent(Modifier modifier, int rating, Function1<? super Integer, Unit> onRatingChange, int starCount, int changed, int defaults) {
        this.$this_RatingStars = modifier;
        this.$rating = rating;
        this.$onRatingChange = onRatingChange;
        this.$starCount = starCount;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Arguments follow constructor order: modifier, rating, callback, star count.
        RatingBarKt.RatingStars(this.$this_RatingStars, this.$rating
                , this.$onRatingChange, this.$starCount, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
