/*
 * Models what the landing screen's top area can show: an active subscription carrying no data, a
 * full tariff list with periods, or a monthly and annual plan pair. Being sealed, a when over it
 * can cover all three cases without an else.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

sealed class LitresSubscriptionLandingTopItemUiState {
    data object SubscriptionActive : LitresSubscriptionLandingTopItemUiState()
    /**
     * Tariffs and their period models travel as separate immutable lists, with a flag for whether
     * the introductory period feature is active.
     */
    data class TariffList(
        val tariffs: ImmutableList<SubscriptionPlanUiModel>,
        val subscriptionPlanPeriodUiModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
        val isIntroductoryPeriodFeatureActive: Boolean
    ) : LitresSubscriptionLandingTopItemUiState()

    /**
     * Monthly and annual plans are required, while the bookshelf plans and introductory period are
     * nullable and may be absent.
     */
    data class OnlyOptimalSubscription(
        val monthlyPlan: SubscriptionPlanUiModel,
        val annualPlan: SubscriptionPlanUiModel,
        val bookShelfMonthlyPlan: SubscriptionPlanUiModel?,
        val bookShelfAnnualPlan: SubscriptionPlanUiModel?,
        val introductoryPeriod: IntroductoryPeriodUiModel?
    ) : LitresSubscriptionLandingTopItemUiState()
}
