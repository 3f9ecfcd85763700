/*
 * Redraws the discount badge view with the captured modifier and badge count, giving it the
 * Composer from obj, a rebuilt first mask and the untouched second mask.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountLabelViewKt;

public final class DiscountBadgeViewLambda implements Function2 {
    public final Modifier modifier;
    public final Integer badgeCount;
    public final int changedBits;
    public final int extraChangedBits;

    /**
     * The two masks come first and the modifier and count after, unlike the order in which the
     * view receives them.
     */
    public DiscountBadgeViewLambda(int changedBits, int extraChangedBits, Modifier modifier, Integer badgeCount) {
        this.modifier = modifier;
        this.badgeCount = badgeCount;
        this.changedBits = changedBits;
        this.extraChangedBits = extraChangedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A changedBits of 0 goes in as updateChangedFlags(1); extraChangedBits is passed exactly
        // as stored.
        DiscountLabelViewKt.DiscountBadgeView(this.modifier, this.badgeCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraChangedBits);
        return Unit.INSTANCE;
    }
}
