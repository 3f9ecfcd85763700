/*
 * Bundles the plan screen's three user actions as lambdas, so the UI can report a plan purchase,
 * back navigation or a period switch to whoever supplies them.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

data class ChooseSubscriptionPlanCallbacks(
    val onBuySubscriptionPlanClick: (SubscriptionPlanUiModel) -> Unit,
    val onNavBackClick: () -> Unit,
    val onPeriodSwitched: (SubscriptionPlanPeriodUiType) -> Unit
)
