/*
 * Models the plan change screen as loading, error or loaded data. The loaded state keeps monthly
 * and annual plans in separate lists beside the period choices and the period selected first.
 */
package ru.calvovel.android.subscription.changeplan

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

sealed interface ChangeSubscriptionPlanUiState {
    data object Loading : ChangeSubscriptionPlanUiState

    data object Error : ChangeSubscriptionPlanUiState

    /**
     * The lists are typed as ImmutableList, so they cannot be changed through this state once it
     * is built.
     */
    data class Data(
        val defaultSelectedPeriod: SubscriptionPlanPeriodUiType,
        val monthlyPlans: ImmutableList<SubscriptionPlanUiModel>,
        val annualPlans: ImmutableList<SubscriptionPlanUiModel>,
        val subscriptionPlanPeriodUiModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
    ) : ChangeSubscriptionPlanUiState
}
