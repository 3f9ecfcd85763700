/*
 * Screen state for choosing a subscription plan: Initial comes before the plans are mapped, then
 * Data holds the plan cards and the period tabs derived from them.
 */
package ru.calvovel.android.subscription.chooseplan

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

sealed interface ChooseSubscriptionPlanState {

    data object Initial : ChooseSubscriptionPlanState

    data class Data(
        val plans: ImmutableList<SubscriptionPlanUiModel>,
        val periodModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
    ) : ChooseSubscriptionPlanState
}
