/*
 * Chooses between the foundation repository's cache and its load call based on one flag, and
 * returns null only when both sources give null.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionFoundationRepository
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionFoundation

@AllOpen
class GetCurrentLitresSubscriptionFoundationUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionFoundationRepository,
) {

    // Tries the preferred source first and falls back to the other one when it yields nothing.
    suspend operator fun invoke(
        primaryNetwork: Boolean = false
    ): LitresSubscriptionFoundation? {
        // The default false means cache first: invoke() with a cached value returns it without
        // loading, while invoke(true) always calls loadLitresSubscription first.
        return if (primaryNetwork.not()) {
            litresSubscriptionRepository.getCachedLitresSubscription() ?: litresSubscriptionRepository.loadLitresSubscription()
        } else {
            litresSubscriptionRepository.loadLitresSubscription() ?: litresSubscriptionRepository.getCachedLitresSubscription()
        }
    }
}
