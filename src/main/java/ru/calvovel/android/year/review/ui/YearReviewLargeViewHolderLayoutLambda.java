/*
 * Restart lambda for largeLayoutContent. It stores a modifier with the changed and defaults masks.
 * On each invocation by Compose, it calls largeLayoutContent again with the Composer it receives.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YearReviewLargeViewHolderLayoutLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public YearReviewLargeViewHolderLayoutLambda(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.largeTextStyle;
        // Setting bit 0 marks the rerun as forced before updateChangedFlags normalizes the mask,
        // and defaults is forwarded unchanged. A null Integer argument throws on the unboxing just
        // above.
        YearReviewLargeViewHolderLayoutKt.largeLayoutContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
