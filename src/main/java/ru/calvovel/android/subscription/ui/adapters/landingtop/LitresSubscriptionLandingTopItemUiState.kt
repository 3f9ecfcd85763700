/*
 * Models what the landing top shows. It is either the active-subscription case, which carries no
 * data, or a tariff list with plan periods plus new-landing and trial-availability flags.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

sealed class LitresSubscriptionLandingTopItemUiState {
    data object SubscriptionActive : LitresSubscriptionLandingTopItemUiState()

    data class TariffList(
        val tariffs: ImmutableList<SubscriptionPlanUiModel>,
        val subscriptionPlanPeriodUiModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
        val isNewLanding: Boolean,
        val isTrialAvailable: Boolean,
    ) : LitresSubscriptionLandingTopItemUiState()
}
