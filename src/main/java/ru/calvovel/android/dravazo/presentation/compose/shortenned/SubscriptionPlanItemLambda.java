/*
 * Replays BookShelfSubscriptionPlanItemWithAction with a captured book-shelf offer item, callbacks
 * and modifier whenever it is invoked with a Composer. The first flag word gets bit 0 set and
 * passes through updateChangedFlags. The second is forwarded exactly as stored.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class SubscriptionPlanItemLambda implements Function2 {
    public final ShortennedFlowOfferListCallbacks callbacks;
    public final RegularOfferItem.BuyBookShelfShortennedOfferItem offerItem;
    public final Modifier modifier;

    public SubscriptionPlanItemLambda(RegularOfferItem.BuyBookShelfShortennedOfferItem buyBookShelfShortennedOfferItem, ShortennedFlowOfferListCallbacks shortennedFlowOfferListCallbacks, Modifier modifier, int changedFlags, int changedFlags2) {
        this.offerItem = buyBookShelfShortennedOfferItem;
        this.callbacks = shortennedFlowOfferListCallbacks;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final int changedFlags;
    public final int changedFlags2;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Composer cast and the Integer unboxing both run before the composable. A wrong type
        // or a null second argument throws there, and nothing is rendered.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // For example, changedFlags 12 becomes 13. If changedFlags2 were 3, it would still arrive
        // as 3.
        int flags = this.changedFlags | 1;
        DravaZoItemWithActionLayoutsKt.BookShelfSubscriptionPlanItemWithAction(this.offerItem, this.callbacks, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
