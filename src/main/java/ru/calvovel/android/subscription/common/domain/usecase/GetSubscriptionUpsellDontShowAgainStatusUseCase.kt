/*
 * Exposes the stored subscription upsell "don't show again" flag as a callable use case, passing
 * each call straight to the repository without caching.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.subscription.common.domain.repository.SubscriptionUpsellDontShowAgainRepository

class GetSubscriptionUpsellDontShowAgainStatusUseCase(
    private val subscriptionUpsellDontShowAgainRepository: SubscriptionUpsellDontShowAgainRepository,
) {
    operator fun invoke(): Boolean {
        return subscriptionUpsellDontShowAgainRepository.getSubscriptionUpsellDontShowAgainStatus()
    }
}
