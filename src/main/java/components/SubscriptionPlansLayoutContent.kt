/*
 * Shows a period switcher above a list of subscription plans. The list holds only the plans whose
 * period type equals the selected one. The selection lives in the MutableState passed in by the
 * caller. A tap on the switcher writes to that state, Compose recomposes, and the list is filtered
 * again.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansListView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

class SubscriptionPlansLayoutContent(
    private val periodTypes: ImmutableList<SubscriptionPlanPeriodUiType>,
    private val plans: ImmutableList<SubscriptionPlanUiModel>,
    private val selectedPeriodType: MutableState<SubscriptionPlanPeriodUiType>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The switcher both reads and writes the shared state, so any other reader of that
            // state sees the same change.
            NewSubscriptionPlansSwitcherView(
                selectedSwitcherItem = selectedPeriodType.value,
                switcherItems = periodTypes,
                onSwitcherItemTouch = { selected ->
                    selectedPeriodType.value = selected
                }
            )

            LitresSpacer(size = 24.dp)

            // Filtering runs on every recomposition. If no plan matches the selected period, the
            // list receives an empty list.
            NewSubscriptionPlansListView(
                subscriptionPlans = plans.filter { it.subscriptionPeriodType == selectedPeriodType.value }
            )
        }
    }
}
