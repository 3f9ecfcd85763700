/*
 * Redraws either a renewable price block or a paywall loading layout, depending on kind. The
 * composable's single argument comes from the model field, cast to the type that branch expects.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayoutKt;

public final class RenewablePriceLambda implements Function2 {
    /**
     * 0 reads model as a RenewablePrice, and any other value reads it as a Modifier.
     */
    public final int kind;
    public final Object model;
    /**
     * Bit 0 is ORed in on every redraw, so 0 is passed on as updateChangedFlags(1).
     */
    public final int changed;

    public RenewablePriceLambda(Object obj, int changed, int kind) {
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
                // The price captured at construction is reused, not reread.
                DravaZoItemPricesKt.DravaZoRenewablePriceBlock(price, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.model;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // A null model passes the cast and reaches the layout as a null Modifier.
                SequencePaywallLoadingLayoutKt.SequencePaywallLoadingLayout(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
