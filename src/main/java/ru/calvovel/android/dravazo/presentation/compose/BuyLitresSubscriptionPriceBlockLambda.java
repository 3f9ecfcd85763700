/*
 * Replays the subscription price block when Compose recomposes it. The Composer passed to invoke,
 * the stored renewable price and the stored flags go straight into
 * BuyLitresSubscriptionPriceBlock, and Unit is returned.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;

public final class BuyLitresSubscriptionPriceBlockLambda implements Function2 {
    public final DravaZoItemPrice.RenewablePrice price;
    public final int flags;

    public BuyLitresSubscriptionPriceBlockLambda(DravaZoItemPrice.RenewablePrice price, int flags) {
        this.price = price;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Setting the lowest bit marks the replay as a forced call before the runtime adjusts the
        // flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DravaZoItemPricesKt.BuyLitresSubscriptionPriceBlock(price, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
