/*
 * Always goes to the catalit repository's load call, skipping the cache, and returns its nullable
 * result unchanged.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionCatalitRepository

@AllOpen
class GetCurrentLitresSubscriptionUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionCatalitRepository,
) {

    /**
     * Unlike the foundation use case, a null from the load is not retried against the cache.
     */
    suspend operator fun invoke(): LitresSubscription? {
        return litresSubscriptionRepository.loadLitresSubscription()
    }
}
