/*
 * Returns the subscription from cache or network, with primaryNetwork choosing which source is
 * tried first and the other used as the fallback.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

@AllOpen
class GetLitresSubscriptionUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionRepository
) {
    /**
     * With the default false, a cached value skips the network entirely; a miss from either source
     * falls through, and null comes back if both miss.
     */
    suspend operator fun invoke(primaryNetwork: Boolean = false): LitresSubscriptionDomain? =
        if (!primaryNetwork) {
            litresSubscriptionRepository.getCachedLitresSubscription()
                ?: litresSubscriptionRepository.loadLitresSubscription().rightOrNull()
        } else {
            // With true, a NetworkFailure or a null success falls back to the cached value.
            litresSubscriptionRepository.loadLitresSubscription().rightOrNull()
                ?: litresSubscriptionRepository.getCachedLitresSubscription()
        }
}
