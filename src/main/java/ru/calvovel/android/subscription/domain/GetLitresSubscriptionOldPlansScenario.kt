/*
 * Loads the old-style subscription plans and turns them into period rows sorted by duration,
 * together with the best-priced plan. A failed or empty load maps to Result.Fail, so callers only
 * branch on the sealed Result.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.domain.models.LitresSubscriptions
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

@AllOpen
class GetLitresSubscriptionOldPlansScenario(
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario
) {
    suspend operator fun invoke(): Result {
        // A failed request ends up as null here, which the check below treats the same as an empty
        // list.
        val plans = getSubscriptionPlansScenario.invoke(SubscriptionPlansRequestType.OLD_PLANS)
            .rightOrNull()
        return if (!plans.isNullOrEmpty()) {
            val defaultSubscription =
                plans.firstOrNull { it.isBestPrice }
            Result.Success(
                LitresSubscriptions(
                    periodSubscriptions = plans.map {
                        PeriodSubscriptionItem(
                            subscriptionPlan = it,
                            isSelected = it.isBestPrice
                        )
                    }.sortedBy { it.subscriptionPlan.duration },
                    bestPricedPlan = defaultSubscription
                )
            )
        } else Result.Fail
    }

    /**
     * Fail carries no data, while Success carries the built rows and the default plan.
     */
    sealed class Result {
        object Fail : Result()
        data class Success(val litresSubscriptions: LitresSubscriptions) : Result()
    }
}
