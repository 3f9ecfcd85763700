/*
 * Tells whether the LitRes subscription is active, using a cached validTill date when there is one
 * and otherwise asking the network.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

class IsLitresSubscriptionActiveUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionRepository,
    private val currentTimeProvider: CurrentTimeProvider
) {
    /**
     * @param forceNetwork - If true, the subscription status is loaded from the network instead of the cache
     */
    suspend operator fun invoke(forceNetwork: Boolean = false) =
        if (forceNetwork) {
            isNetworkSubscriptionActive()
        } else {
            val cachedSubscription = litresSubscriptionRepository.getCachedLitresSubscription()
            if (cachedSubscription?.validTill != null) {
                // The comparison is strict, so a validTill equal to the current time counts as
                // inactive.
                cachedSubscription.validTill.parseDateToSec() > currentTimeProvider.currentTime
            } else {
                // Reached when nothing is cached or the cached subscription has no validTill.
                isNetworkSubscriptionActive()
            }
        }

    /**
     * A failed load gives false rather than an error.
     */
    private suspend fun isNetworkSubscriptionActive() =
        litresSubscriptionRepository.loadLitresSubscription().rightOrNull()?.isActive ?: false
}
