/*
 * Recompose callback for two composables. One is the renewable discount price block, built from a
 * modifier and two strings; the other is the subscription landing top block, built from a UI state
 * and a Function1. Each constructor fixes its branch. On invoke, the stored objects are cast back
 * and forwarded with the received Composer and two flag values.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionTopBlockKt;

public final class SubscriptionBlockLambda implements Function2 {
    public final int branch;
    public final Object first;
    public final Object second;
    public final int changed;
    public final Modifier modifier;
    public final int flags;

    /**
     * Selects branch 0; the two strings are handed to RenewableDiscountPriceBlock after the
     * modifier.
     */
    public SubscriptionBlockLambda(int changed, int flags, Modifier modifier, String first, String second) {
        this.branch = 0;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.modifier = modifier;
        this.flags = flags;
    }

    public SubscriptionBlockLambda(LitresSubscriptionLandingTopItemUiState first, Function1 second, Modifier modifier, int changed, int flags) {
        this.branch = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.branch) {
            case 0: {
                String first = (String) this.first;
                String second = (String) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Unlike the other branch, flags receives the lowest bit here, and changed is
                // passed as is in the slot before the adjusted value. For flags = 2, 2 | 1 gives 3
                // before adjustment.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DravaZoItemPricesKt.RenewableDiscountPriceBlock(modifier, first, second, composer, this.changed, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                LitresSubscriptionLandingTopItemUiState first = (LitresSubscriptionLandingTopItemUiState) this.first;
                Function1 second = (Function1) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Here changed gets the lowest bit and flags follows unmodified, as in the price
                // blocks of the other callbacks.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionTopBlockKt.SubscriptionTopBlock(first, second, modifier, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
