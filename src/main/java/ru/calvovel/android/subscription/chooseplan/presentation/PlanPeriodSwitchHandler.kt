/*
 * Switches the plan list to a new period: it stores the period, moves the selection to that
 * period's first plan, then reports the switch through the callbacks.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.runtime.MutableState
import ru.calvovel.android.subscription.chooseplan.ChooseSubscriptionPlanState
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

class PlanPeriodSwitchHandler(
    private val selectedPlanState: MutableState<SubscriptionPlanUiModel>,
    private val planData: ChooseSubscriptionPlanState.Data,
    private val callbacks: ChooseSubscriptionPlanCallbacks,
    private val selectedPeriodState: MutableState<SubscriptionPlanPeriodUiType>,
) : (SubscriptionPlanPeriodUiType) -> Unit {

    override fun invoke(newSelectedPeriodType: SubscriptionPlanPeriodUiType) {
        selectedPeriodState.value = newSelectedPeriodType
        // If no plan has the new period, the current selection is kept, even though it is hidden
        // by the period filter.
        selectedPlanState.value = planData.plans.firstOrNull {
            it.subscriptionPeriodType == newSelectedPeriodType
        } ?: selectedPlanState.value
        // Runs only after both states are written, so the callback sees the updated period and
        // plan.
        callbacks.onPeriodSwitched(newSelectedPeriodType)
    }
}
