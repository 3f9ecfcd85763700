/*
 * Restart lambda that redraws NewDiscountBadgeView with the captured modifier, discount, changed
 * flags and defaults.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewDiscountBadgeLambda implements Function2 {
    public final Modifier modifier;
    public final int discount;
    public final int changed;
    /**
     * Passed unchanged as the final argument of NewDiscountBadgeView.
     */
    public final int defaults;

    /**
     * The modifier is the last constructor argument but the first argument of the composable call.
     */
    public NewDiscountBadgeLambda(int discount, int changed, int defaults, Modifier modifier) {
        this.modifier = modifier;
        this.discount = discount;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 turns a captured 0 into 1 and leaves 1 as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoItemPricesKt.NewDiscountBadgeView(this.modifier, this.discount, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
