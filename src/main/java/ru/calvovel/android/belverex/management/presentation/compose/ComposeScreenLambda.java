/*
 * One Function2 class that stands in for four different restart lambdas, chosen by lambdaId. The
 * two arguments are held untyped in first and second and cast to the types each case expects, so a
 * mismatched pair fails with a ClassCastException only when the lambda is invoked. Id 0 runs the
 * Belverex management layout, 1 runs the payment-processing default state, and 2 runs the
 * unfreeze-subscription screen. Any other id runs the subscription management layout. In every
 * case the composer comes from the call and the stored changed flags are passed on with the lowest
 * bit set.
 */
package ru.calvovel.android.belverex.management.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.BelverexManagementUiState;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingCallbacks;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingDefaultStateLayoutKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionScreenKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLayoutKt;

public final class ComposeScreenLambda implements Function2 {
    public final int changed;
    public final Object first;
    // Selects which composable is invoked
    public final int lambdaId;
    public final Object second;

    /**
     * The argument order (changed, first, lambdaId, second) differs from the field order, so call
     * sites must pass the id third.
     */
    public ComposeScreenLambda(int changed, Object first, int lambdaId, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The same changed value is used for whichever case is selected.
        int i = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Only 0, 1 and 2 are matched explicitly, so an id such as 3 or -1 falls through to the
        // subscription management layout.
        switch (this.lambdaId) {
            case 0:
                BelverexManagementUiState belverexManagementUiState = (BelverexManagementUiState) first;
                BelverexManagementCallbacks belverexManagementCallbacks = (BelverexManagementCallbacks) second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BelverexManagementLayoutKt.BelverexManagementLayout(belverexManagementUiState, belverexManagementCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                // Here first is the ColumnScope receiver, not a state object, and it is passed on
                // as the layout's first argument.
                ColumnScope columnScope = (ColumnScope) first;
                PaymentProcessingCallbacks paymentProcessingCallbacks = (PaymentProcessingCallbacks) second;
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentProcessingDefaultStateLayoutKt.PaymentProcessingDefaultStateLayout(columnScope, paymentProcessingCallbacks, composer1, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                // The navigator and the args are replayed so the screen keeps its navigation
                // target across recompositions.
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) first;
                UnfreezeSubscriptionArgs unfreezeSubscriptionArgs = (UnfreezeSubscriptionArgs) second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UnfreezeSubscriptionScreenKt.UnfreezeSubscriptionScreen(composeFeatureNavigator, unfreezeSubscriptionArgs, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            // As in the other cases, the int argument is unboxed and ignored, and only the
            // composer from the call is used.
            default:
                LitresSubscriptionManagementUiState litresSubscriptionManagementUiState = (LitresSubscriptionManagementUiState) first;
                LitresSubscriptionManagementCallbacks litresSubscriptionManagementCallbacks = (LitresSubscriptionManagementCallbacks) second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = LitresSubscriptionManagementLayoutKt.contentRounderCornerSize;
                LitresSubscriptionManagementLayoutKt.LitresSubscriptionManagementLayout(litresSubscriptionManagementUiState, litresSubscriptionManagementCallbacks, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
