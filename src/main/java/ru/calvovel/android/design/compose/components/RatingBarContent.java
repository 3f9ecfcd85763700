/*
 * Restarts RatingBar with the captured rating, description, rating-change callback and star count.
 * The Integer argument of invoke is unboxed and discarded. The stored changed flags, with bit 0
 * forced, and the stored default mask decide how RatingBar re-executes, so parameters that were
 * omitted originally fall back to their defaults again.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingBarContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $description;
    /**
     * Callback that receives a new rating as an Integer. It is forwarded as stored, third in the
     * call.
     */
    public final Function1<? super Integer, Unit> $onRatingChange;
    public final int $rating;
    public final int $starCount;

    public RatingBarContent(int rating, String description, Function1<? super Integer, Unit> onRatingChange, int starCount, int changed, int defaults) {
        this.$rating = rating;
        this.$description = description;
        this.$onRatingChange = onRatingChange;
        this.$starCount = starCount;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        RatingBarKt.RatingBar(this.$rating, this.$description
                , this.$onRatingChange, this.$starCount, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
