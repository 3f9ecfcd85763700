package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.toUiModel

class GetLitresSubscriptionWithTariffUseCase {

    operator fun invoke(
        subscriptionPlans: List<LitresSubscriptionPlanDomain>
    ): Result {
        // Promo availability is set if any plan has a positive counter; a null counter counts as
        // zero. It is applied to every plan's UI model.
        val isPromoCodeAvailable = subscriptionPlans.any { (it.promoCounter ?: 0) > 0 }

        // Plans are sorted by the plan type's order number after mapping; sortedWith is stable, so
        // plans with equal order keep their input order.
        val subscriptionPlansUiModels = subscriptionPlans
            .map { it.toUiModel(isPromoCodeAvailable) }
            .sortedWith(compareBy { it.subscriptionType.orderNumber })

        return Result(
            tariffs = subscriptionPlansUiModels,
            // A period is marked as discounted when one of its plans carries a positive discount.
            subscriptionPlanPeriodUiModels = SubscriptionPlanPeriodUiType.generateUiModels { period ->
                subscriptionPlansUiModels.any { it.subscriptionPeriodType == period && (it.discount ?: 0) > 0 }
            },
        )
    }

    data class Result(
        val tariffs: List<SubscriptionPlanUiModel>,
        val subscriptionPlanPeriodUiModels: List<SubscriptionPlanPeriodUiModel>,
    )
}
