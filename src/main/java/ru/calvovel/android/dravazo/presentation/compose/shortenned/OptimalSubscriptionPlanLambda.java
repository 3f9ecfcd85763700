/*
 * Replays OptimalSubscriptionPlanItemWithAction with a captured offer item, callbacks and modifier
 * each time it is invoked with a Composer. Two flag words are stored. Only the first is adjusted,
 * and the second is forwarded exactly as given to the constructor.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class OptimalSubscriptionPlanLambda implements Function2 {
    public final ShortennedFlowOfferListCallbacks callbacks;
    public final RegularOfferItem.BuyOptimalShortennedOfferItem offerItem;
    public final Modifier modifier;

    public OptimalSubscriptionPlanLambda(RegularOfferItem.BuyOptimalShortennedOfferItem buyOptimalShortennedOfferItem, ShortennedFlowOfferListCallbacks shortennedFlowOfferListCallbacks, Modifier modifier, int changedFlags, int changedFlags2) {
        this.offerItem = buyOptimalShortennedOfferItem;
        this.callbacks = shortennedFlowOfferListCallbacks;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final int changedFlags;
    /**
     * Passed through untouched, unlike changedFlags, which is OR-ed with 1 and run through
     * updateChangedFlags.
     */
    public final int changedFlags2;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // For example, changedFlags 2 becomes 3 before updateChangedFlags. If changedFlags2 were
        // 8, it would still reach the target as 8.
        int flags = this.changedFlags | 1;
        DravaZoItemWithActionLayoutsKt.OptimalSubscriptionPlanItemWithAction(this.offerItem, this.callbacks, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
