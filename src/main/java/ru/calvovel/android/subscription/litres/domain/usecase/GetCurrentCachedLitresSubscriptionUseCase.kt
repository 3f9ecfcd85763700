/*
 * Returns what the catalit repository holds in its cache, without starting a load, and passes a
 * null result straight back to the caller.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionCatalitRepository

@AllOpen
class GetCurrentCachedLitresSubscriptionUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionCatalitRepository,
) {

    suspend operator fun invoke(): LitresSubscription? {
        return litresSubscriptionRepository.getCachedLitresSubscription()
    }
}
