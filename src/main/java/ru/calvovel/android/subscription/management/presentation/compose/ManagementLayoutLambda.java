/*
 * Runs one of two composable calls, chosen by variant, with two captured arguments and a shared
 * changed mask. Variant 0 draws the auto-renewal button from the management callbacks and a Data
 * UI state. Any other variant draws a plan price row from a RowScope and a
 * SubscriptionPlanUiModel. Both force the call by setting bit 0 of the captured mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class ManagementLayoutLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * Holds the callbacks for variant 0 and the RowScope otherwise; invoke casts it by variant, so
     * a wrong pairing throws ClassCastException.
     */
    public final Object firstArgument;
    /**
     * Holds the Data UI state for variant 0 and the SubscriptionPlanUiModel otherwise.
     */
    public final Object secondArgument;
    public final int changed;

    /**
     * The parameter order, changed then first argument then variant then second argument, differs
     * from the field order, so callers must pass values in exactly this sequence.
     */
    public ManagementLayoutLambda(int changed, Object firstArgument, int variant, Object secondArgument) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        switch (variant) {
            case 0: {
                LitresSubscriptionManagementCallbacks callbacks = (LitresSubscriptionManagementCallbacks) firstArgument;
                LitresSubscriptionManagementUiState.Data uiState = (LitresSubscriptionManagementUiState.Data) secondArgument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float cornerSize = LitresSubscriptionManagementLayoutKt.contentRounderCornerSize;
                // The captured mask with bit 0 set replaces the incoming changed argument.
                LitresSubscriptionManagementLayoutKt.enableAutoRenewalButton(callbacks, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 takes this branch.
            default: {
                RowScope scope = (RowScope) firstArgument;
                SubscriptionPlanUiModel model = (SubscriptionPlanUiModel) secondArgument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch uses the same forced mask as variant 0 and ignores the changed value
                // it receives.
                NewSubscriptionPlansPricesKt.PlanPriceRow(scope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
