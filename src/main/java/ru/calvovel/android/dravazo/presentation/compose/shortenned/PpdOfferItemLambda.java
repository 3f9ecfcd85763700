/*
 * Replays PpdOfferItemWithAction with a captured offer item, single-argument callback and modifier
 * when invoked with a Composer. The first flag word gets bit 0 set and is passed through
 * updateChangedFlags. The second flag word is forwarded unchanged.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class PpdOfferItemLambda implements Function2 {
    public final Function1 callback;
    public final RegularOfferItem.PpdOfferItem offerItem;
    public final Modifier modifier;

    public PpdOfferItemLambda(RegularOfferItem.PpdOfferItem ppdOfferItem, Function1 function1, Modifier modifier, int changedFlags, int changedFlags2) {
        this.offerItem = ppdOfferItem;
        this.callback = function1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final int changedFlags;
    public final int changedFlags2;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Integer. Otherwise the cast or the
        // unboxing throws before any composable is called.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // For example, a stored value of 0 becomes 1.
        int flags = this.changedFlags | 1;
        DravaZoItemWithActionLayoutsKt.PpdOfferItemWithAction(this.offerItem, this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
