/*
 * Restart lambda for YearReviewSmallViewHolderLayout. It captures the padding, the click callback
 * and both masks. When Compose invokes it with a Composer, it reruns the layout with the same
 * inputs.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class YearReviewSmallViewHolderLayoutLambda implements Function2<Composer, Integer, Unit> {
    public final PaddingValues paddingValues;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public YearReviewSmallViewHolderLayoutLambda(PaddingValues paddingValues, Function0 onClick, int changed, int defaults) {
        this.paddingValues = paddingValues;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The changed mask has bit 0 set so the rerun is forced, and updateChangedFlags normalizes
        // it. The defaults mask keeps its value from the original call, and unboxing the Integer
        // above throws if it is null.
        YearReviewSmallViewHolderLayoutKt.YearReviewSmallViewHolderLayout(this.paddingValues, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
