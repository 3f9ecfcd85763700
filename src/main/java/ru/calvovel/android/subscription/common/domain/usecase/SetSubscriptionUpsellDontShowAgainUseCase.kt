/*
 * Marks the subscription upsell as never to be shown again by delegating to the repository, and
 * repeated calls just write true again.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.subscription.common.domain.repository.SubscriptionUpsellDontShowAgainRepository

class SetSubscriptionUpsellDontShowAgainUseCase(
    private val subscriptionUpsellDontShowAgainRepository: SubscriptionUpsellDontShowAgainRepository,
) {
    operator fun invoke() = subscriptionUpsellDontShowAgainRepository.setSubscriptionUpsellDontShowAgain()
}
