/*
 * Asks the foundation repository to drop its cached subscription; invoke returns nothing and
 * starts no loading.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionFoundationRepository

class ClearCachedLitresSubscriptionFoundation(
    private val litresSubscriptionRepository: LitresSubscriptionFoundationRepository,
){
    operator fun invoke() {
        litresSubscriptionRepository.clearCachedLitresSubscription()
    }
}
