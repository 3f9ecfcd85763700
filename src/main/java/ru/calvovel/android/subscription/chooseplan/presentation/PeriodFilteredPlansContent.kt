/*
 * Shows, as a composable function object, only the subscription plans whose period equals the
 * currently selected period. The caller passes in the plan data and two shared MutableState
 * holders, one for the period and one for the chosen plan. Because invoke reads the period state
 * while composing, writing a new period there makes it recompose with a freshly filtered list.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.auth.presentation.password.set.ui.PlanSelectionHandler
import ru.calvovel.android.subscription.chooseplan.ChooseSubscriptionPlanState
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

class PeriodFilteredPlansContent(
    private val isTableLayout: Boolean,
    private val planData: ChooseSubscriptionPlanState.Data,
    private val selectedPlanState: MutableState<SubscriptionPlanUiModel>,
    private val selectedPeriodState: MutableState<SubscriptionPlanPeriodUiType>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val plans =
            planData.plans.filter {
                // Reading selectedPeriodState.value here subscribes this composition to it; if no
                // plan has that period, the list is empty.
                it.subscriptionPeriodType == selectedPeriodState.value
            }.toImmutableList()
        // Without keys, remember builds the handler once and passes that same instance on every
        // recomposition.
        val onPlanSelected = remember { PlanSelectionHandler(1, selectedPlanState) }
        SubscriptionPlansChooserListView(
            isTableLayout = isTableLayout,
            plans = plans,
            selectedPlan = selectedPlanState,
            onSelected = onPlanSelected,
            modifier = Modifier.padding(bottom = 72.dp)
        )
    }
}
