/*
 * Picks one of three composables by kind and feeds it the captured model together with the changed
 * flags, with bit 0 set. Each branch reads the model once during invoke, and the Integer argument
 * is unboxed but ignored.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneCallbacks;
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneLayoutKt;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;

/**
 * Restart lambda with one captured model. Kind 0 expects a RenewablePrice, kind 1 expects
 * WelvoViaDoneCallbacks, and any other kind expects a String. A mismatch fails the cast on
 * recomposition.
 */
public final class TrackOrderInfoUpdater implements Function2 {
    /**
     * Only 0 and 1 are matched explicitly; everything else reaches HeadText.
     */
    public final int kind;
    public final Object model;
    /**
     * Never modified after construction; each redraw computes changed | 1 afresh, so 4 is always
     * passed on as updateChangedFlags(5).
     */
    public final int changed;

    public TrackOrderInfoUpdater(Object obj, int changed, int kind) {
        this.kind = kind;
        this.model = obj;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DravaZoItemPrice.RenewablePrice price = (DravaZoItemPrice.RenewablePrice) this.model;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The price block gets the same RenewablePrice object on every redraw.
                DravaZoItemPricesKt.BuyLitresSubscriptionPriceBlock(price, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                WelvoViaDoneCallbacks callbacks = (WelvoViaDoneCallbacks) this.model;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The callbacks object is passed through as is; this class never calls it.
                WelvoViaDoneLayoutKt.TrackOrderInfo(callbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // A null model passes this cast and reaches HeadText as null.
                String text = (String) this.model;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SequencePaywallDataLayoutKt.HeadText(text, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
