/*
 * Lays out the subscription plans section as a centred column with 22 dp side padding: a period
 * switcher, a 24 dp gap, then a list of plans. The selected period lives in the shared
 * MutableState. The switcher reads that state and writes it when it is enabled. The list shows
 * only plans whose period type equals it. Both read selectedPeriod.value during composition, so
 * switching the period recomposes the list with the new filter.
 */
package subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansListView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.newSubscriptionPlansSwitcherColors
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

class NewSubscriptionPlansLayoutContent(
    private val isPlanSwitcherDisabled: Boolean,
    private val periods: ImmutableList<SubscriptionPlanPeriodUiModel>,
    private val plans: ImmutableList<SubscriptionPlanUiModel>,
    private val showPlanCards: Boolean,
    private val selectedPeriod: MutableState<SubscriptionPlanPeriodUiType>,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not forwarded; callComposable receives the composer and 0
     * together with the content block.
     */
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        Column(
            modifier = Modifier.padding(
                horizontal = 22.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A disabled switcher keeps the current period: touches do not change the selection.
            NewSubscriptionPlansSwitcherView(
                selectedPeriodType = selectedPeriod.value,
                subscriptionPlanPeriodUiModels = periods,
                onSwitchedPeriodType = {
                    if (!isPlanSwitcherDisabled) selectedPeriod.value = it
                },
                colors = MaterialTheme.colorScheme.newSubscriptionPlansSwitcherColors(),
                hasDiscount = periods.any {
                    // Only an annual period marked hasDiscount turns the flag on; a discounted
                    // period of any other type leaves it false.
                    it.subscriptionPlanPeriodUiType == SubscriptionPlanPeriodUiType.ANNUAL && it.hasDiscount
                },
            )
            LitresSpacer(24.dp)
            // Recomputed on each composition, in the original order. For example, three plans with
            // two of them ANNUAL and ANNUAL selected give a two-item list. If no plan matches, the
            // list view still renders with an empty list.
            val filteredItems = plans.filter {
                it.subscriptionPeriodType == selectedPeriod.value
            }
            // With showPlanCards false, the plans are not selectable.
            NewSubscriptionPlansListView(
                plans = filteredItems,
                isSelectable = showPlanCards
            )
        }
    }
}
