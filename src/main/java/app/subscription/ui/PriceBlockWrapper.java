/*
 * Two-way restart lambda that holds one untyped item and draws it either as a payment method item
 * (index 0) or as a renewable price block (any other index). The item is cast to the type its
 * branch expects, so the index and the item's class must agree when the object is built. Both
 * branches forward the stored flags with bit 0 set through updateChangedFlags and return
 * Unit.INSTANCE.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt;
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel;

// Recomposition lambda; the case index decides how the captured item is rendered.
public final class PriceBlockWrapper implements Function2 {
    public final int caseIndex;
    /**
     * Must be a PaymentMethodUiModel when caseIndex is 0 and a DravaZoItemPrice.RenewablePrice
     * otherwise; a non-null item of the other type throws ClassCastException on the first invoke.
     */
    public final Object item;
    public final int flags;
    public PriceBlockWrapper(Object item, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                // The item is cast before the composer and the Integer are checked, so a wrong
                // item fails first.
                PaymentMethodUiModel paymentMethodUiModel = (PaymentMethodUiModel) this.item;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaymentMethodViewKt.PaymentMethodItem(paymentMethodUiModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Any index other than 0, negatives included, lands here.
                DravaZoItemPrice.RenewablePrice renewablePrice = (DravaZoItemPrice.RenewablePrice) this.item;
                Composer priceComposer = (Composer) composerArg;

                ((Integer) changedArg).intValue();

                DravaZoItemPricesKt.DravaZoRenewablePriceBlock(renewablePrice, priceComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
