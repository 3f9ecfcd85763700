/*
 * Restart lambda for largeLayoutBox of the large year-review view holder. It keeps the modifier,
 * the fraction and both masks. Each Compose invocation reruns largeLayoutBox with those values and
 * the supplied Composer.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YearReviewLargeViewHolderBoxLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final float fraction;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes fraction first and modifier last, which differs from the order
     * largeLayoutBox receives them. Callers must follow this signature, not the composable's.
     */
    public YearReviewLargeViewHolderBoxLambda(float fraction, int changed, int defaults, Modifier modifier) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.largeTextStyle;
        // Setting bit 0 on changed forces the rerun, and updateChangedFlags normalizes it. The
        // defaults mask is passed on as captured.
        YearReviewLargeViewHolderLayoutKt.largeLayoutBox(this.modifier, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
