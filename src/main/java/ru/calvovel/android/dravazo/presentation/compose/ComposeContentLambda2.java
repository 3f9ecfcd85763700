/*
 * Serves as the recompose callback for four different composables, choosing which one to call by
 * the branch value fixed at construction. When invoke runs, the three stored objects are cast back
 * to the parameter types of the chosen composable. Whoever builds an instance must therefore pair
 * each branch with objects of the matching types, or the cast fails with ClassCastException. Each
 * branch forwards the Composer it receives and a flags value derived from changed.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingCallbacks;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingMegafonStateLayoutKt;
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionCallbacks;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionScreenKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionUiState;
import ru.calvovel.android.user.devices.presentation.UserDevicesScreenKt;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Selects the target: 0 for the loyalty block, 1 for the Megafon payment layout, 2 for the
     * unfreeze-subscription content, and every other value for the user-devices layout.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed-flags bits captured from the original call; each branch sets the lowest bit before
     * passing them on.
     */
    public final int changed;

    public ComposeContentLambda2(Object first, Object second, Object third, int changed, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes branch to 3, which falls to the default case. The string and the two Function0 values
     * land in the slots the default case reads, so the call becomes UserDevicesLayout(second,
     * first, third).
     */
    public ComposeContentLambda2(String second, Function0 first, Function0 third, int changed) {
        this.branch = 3;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.branch) {
            case 0: {
                ColumnScope first = (ColumnScope) this.first;
                String second = (String) this.second;
                Integer third = (Integer) this.third;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DravaZoItemPricesKt.OptionalLoyaltyBlock(first, second, third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope first = (ColumnScope) this.first;
                PaymentProcessingUiState.Megafon second = (PaymentProcessingUiState.Megafon) this.second;
                PaymentProcessingCallbacks third = (PaymentProcessingCallbacks) this.third;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                PaymentProcessingMegafonStateLayoutKt.PaymentProcessingMegafonStateLayout(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                UnfreezeSubscriptionCallbacks first = (UnfreezeSubscriptionCallbacks) this.first;
                UnfreezeSubscriptionUiState second = (UnfreezeSubscriptionUiState) this.second;
                SnackbarHostState third = (SnackbarHostState) this.third;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                UnfreezeSubscriptionScreenKt.UnfreezeSubscriptionContent(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached for branch 3 and for any other value outside 0 to 2. For example, branch 7
            // built through the general constructor also lands here and needs a String in second.
            default: {
                String second = (String) this.second;
                Function0 first = (Function0) this.first;
                Function0 third = (Function0) this.third;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                UserDevicesScreenKt.UserDevicesLayout(second, first, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
