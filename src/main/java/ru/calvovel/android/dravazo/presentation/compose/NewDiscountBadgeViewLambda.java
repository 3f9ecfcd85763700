/*
 * Re-runs NewDiscountBadgeView on recomposition with the stored modifier and count, passing the
 * Composer it receives plus two flag values.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewDiscountBadgeViewLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final int changed;
    /**
     * Passed to the badge unchanged, after the adjusted changed flags; unlike changed, it never
     * gets the lowest bit set.
     */
    public final int extra;

    public NewDiscountBadgeViewLambda(int count, int changed, int extra, Modifier modifier) {
        this.modifier = modifier;
        this.count = count;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Only changed is forced, with bit 0 set, before adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoItemPricesKt.NewDiscountBadgeView(modifier, count, composer, updateChangedFlags, extra);
        return Unit.INSTANCE;
    }
}
