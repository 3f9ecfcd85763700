/*
 * Bundles a ColumnScope, an offer item, a both-price value and a content lambda. When Compose
 * supplies a Composer, it replays them into BothPricesBlockWithAction. The stored change flags are
 * adjusted the same way on every invocation, so repeated calls pass identical arguments.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class DravaZoPriceLambda implements Function2 {
    public final ColumnScope columnScope;
    public final DravaZoItemPrice.RenewablePrice.BothPrice bothPrice;
    public final Function2 content;
    public final RegularOfferItem offerItem;

    public DravaZoPriceLambda(ColumnScope columnScope, RegularOfferItem regularOfferItem, DravaZoItemPrice.RenewablePrice.BothPrice bothPrice, Function2 function2, int changedFlags) {
        this.columnScope = columnScope;
        this.offerItem = regularOfferItem;
        this.bothPrice = bothPrice;
        this.content = function2;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only the Composer argument is used. The Integer is unboxed, so a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // ORing with 1 sets the lowest flag bit before updateChangedFlags. For example, 4 becomes
        // 5, and an already odd value is unchanged.
        int flags = this.changedFlags | 1;
        DravaZoItemWithActionLayoutsKt.BothPricesBlockWithAction(this.columnScope, this.offerItem, this.bothPrice, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
