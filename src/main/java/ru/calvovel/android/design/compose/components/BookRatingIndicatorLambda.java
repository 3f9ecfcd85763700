/*
 * Restart lambda for BookRatingIndicator. It captures the modifier, rating value, rating count,
 * view type and format type of one call. When Compose restarts that scope, it calls
 * BookRatingIndicator again with the same values.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookRatingIndicatorLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Stored as a primitive float and passed on unchanged; no range is enforced here.
     */
    public final float rating;
    public final int ratingCount;
    public final BookRatingViewType viewType;
    public final BookFormatIndicatorType formatType;
    public final int changed;
    public final int changedDefault;

    public BookRatingIndicatorLambda(Modifier modifier, float rating, int ratingCount, BookRatingViewType viewType, BookFormatIndicatorType formatType, int changed, int changedDefault) {
        this.modifier = modifier;
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.viewType = viewType;
        this.formatType = formatType;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed mask gets bit 0 set so the replay runs; for example, a captured 0 becomes 1.
        // The default mask is passed as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookRatingIndicatorKt.BookRatingIndicator(this.modifier, this.rating, this.ratingCount, this.viewType, this.formatType, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
