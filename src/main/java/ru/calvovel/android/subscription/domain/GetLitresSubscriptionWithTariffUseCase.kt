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

        // Plans are sorted by product priority after mapping; sortedWith is stable, so plans with
        // equal priority keep their input order.
        val subscriptionPlansUiModels = subscriptionPlans
            .map { it.toUiModel(isPromoCodeAvailable) }
            .sortedWith(compareBy { SubscriptionProductId.getPriority(it.productId) })

        return Result(
            tariffs = subscriptionPlansUiModels,
            subscriptionPlanPeriodUiModels = SubscriptionPlanPeriodUiType.generateUiModels { subscriptionPlansUiModels },
        )
    }

    data class Result(
        val tariffs: List<SubscriptionPlanUiModel>,
        val subscriptionPlanPeriodUiModels: List<SubscriptionPlanPeriodUiModel>,
    )
}
