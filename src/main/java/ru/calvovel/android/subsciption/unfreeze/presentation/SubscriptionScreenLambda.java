/*
 * Re-runs one of two composables when Compose restarts a recompose scope: the unfreeze
 * subscription bottom sheet or the purchase congratulation content. The constructor stores three
 * untyped captures plus the original changed mask. invoke casts the captures back to the parameter
 * types of whichever composable lambdaId picks, so each set of captures only works with its
 * matching id.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

public final class SubscriptionScreenLambda implements Function2 {
    public final int changed;
    /**
     * 0 selects the bottom sheet, and any other value falls through to the congratulation content.
     */
    public final int lambdaId;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * The mask arrives as the fourth argument and the selector as the fifth, after the three
     * captures.
     */
    public SubscriptionScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.lambdaId = i2;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // One class serves two restart lambdas; lambdaId picks the composable to re-run
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit of the stored mask (for example 6 becomes 7) before
                // updateChangedFlags adjusts it. The Integer passed to invoke is cast and then
                // ignored.
                UnfreezeSubscriptionScreenKt.UnfreezeSubscriptionBottomSheet((UnfreezeSubscriptionCallbacks) this.firstCapture, (UnfreezeSubscriptionUiState) this.secondCapture, (SnackbarHostState) this.thirdCapture, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PurchaseCongratulationLayoutKt.SubscriptionCongratulationContent((Modifier) this.firstCapture, (PurchaseCongratulationState.Data) this.secondCapture, (PurchaseCongratulationCallbacks) this.thirdCapture, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
