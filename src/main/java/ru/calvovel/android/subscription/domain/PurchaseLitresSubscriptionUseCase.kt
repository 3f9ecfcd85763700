/*
 * Starts a subscription purchase by calling the purchase repository with no arguments, and returns
 * that repository's result unchanged.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

@AllOpen
class PurchaseLitresSubscriptionUseCase(private val subscriptionRepository: LitresSubscriptionPurchaseRepository) {
    suspend operator fun invoke() = subscriptionRepository.purchaseLitresSubscription()
}
