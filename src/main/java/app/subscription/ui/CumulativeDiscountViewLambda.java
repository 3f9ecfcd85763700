/*
 * Redraws the cumulative-discount view from the captured highlight and compact flags, discount
 * model and price amount, handing on the Composer from obj plus two masks. Only the first mask is
 * rebuilt: changedBits gets bit 0 set and passes through updateChangedFlags, while
 * extraChangedBits goes through unchanged.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountViewKt;
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel;

public final class CumulativeDiscountViewLambda implements Function2 {
    public final boolean isHighlighted;
    public final boolean isCompact;
    public final CumulativeDiscountUiModel discount;
    /**
     * A long, passed as is to CumulativeDiscountView_ww6aTOc in fourth position.
     */
    public final long priceAmount;
    public final int changedBits;
    public final int extraChangedBits;

    public CumulativeDiscountViewLambda(boolean isHighlighted, boolean isCompact, CumulativeDiscountUiModel cumulativeDiscountUiModel, long priceAmount, int changedBits, int extraChangedBits) {
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
        this.discount = cumulativeDiscountUiModel;
        this.priceAmount = priceAmount;
        this.changedBits = changedBits;
        this.extraChangedBits = extraChangedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A changedBits of 8 becomes updateChangedFlags(9); the Integer in obj2 is unboxed and not
        // passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CumulativeDiscountViewKt.CumulativeDiscountView_ww6aTOc(this.isHighlighted, this.isCompact, this.discount, this.priceAmount, composer, updateChangedFlags, this.extraChangedBits);
        return Unit.INSTANCE;
    }
}
