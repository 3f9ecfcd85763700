/*
 * Captures the modifier, weight and flag words of one LargeViewHolderBlock call and, when invoked
 * with a Composer, makes that call again; the int argument to invoke is unboxed and then
 * discarded.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YearReviewLargeViewHolderContent2 implements Function2 {
    public final Modifier modifier;
    public final float weight;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes weight, changed and defaults before modifier, an order that differs
     * from both the fields and the LargeViewHolderBlock parameters, so callers must follow this
     * signature.
     */
    public YearReviewLargeViewHolderContent2(float weight, int changed, int defaults, Modifier modifier) {
        this.modifier = modifier;
        this.weight = weight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.textStyle;
        // Only changed gets bit 0 set (for example, 2 becomes 3) before updateChangedFlags;
        // defaults is passed through exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        YearReviewLargeViewHolderLayoutKt.LargeViewHolderBlock(modifier, weight, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
