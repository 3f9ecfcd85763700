/*
 * Turns the loaded plans into period items, each flagged by its best-price check and sorted by
 * ascending duration. It also keeps the first best-priced plan in load order, or null if none is
 * flagged.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPriceRepository
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptions
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

class LitresSubscriptionPriceRepositoryImpl(
    private val litresSubscriptionRepository: LitresSubscriptionPlansRepository,
) : LitresSubscriptionPriceRepository {
    override suspend fun getSubscriptionWithBestPrice(): Result {
        val plans = litresSubscriptionRepository.loadPlans(false, false)
        // An empty plan list yields Fail, so Success never carries an empty item list.
        if (plans.isEmpty()) {
            return Result.Fail
        }
        val bestPricedPlan = plans.find { it.isBestPrice() }
        val subscriptionPlans = plans
            .map { PeriodSubscriptionItem(it, it.isBestPrice()) }
            .sortedBy { it.subscriptionPlan.duration }
        return Result.Success(LitresSubscriptions(subscriptionPlans, bestPricedPlan))
    }
}
