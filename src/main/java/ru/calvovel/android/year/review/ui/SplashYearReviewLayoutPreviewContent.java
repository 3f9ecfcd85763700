/*
 * Holds the flag word of a SplashYearReviewLayoutPreviewPhone call and repeats that call when
 * invoked with a Composer, using the int argument only to unbox it.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashYearReviewLayoutPreviewContent implements Function2 {
    public final int changed;

    public SplashYearReviewLayoutPreviewContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextStyle textStyle = SplashYearReviewLayoutKt.textStyle;
        // The flags passed on are the stored ones with bit 0 set, then run through
        // updateChangedFlags; a stored 0 is sent as updateChangedFlags(1).
        SplashYearReviewLayoutKt.SplashYearReviewLayoutPreviewPhone(composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
