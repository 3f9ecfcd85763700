/*
 * Loads the current Litres subscription through the repository's load call rather than its cache,
 * and returns null when the repository yields none.
 */
package ru.calvovel.android.subscription.litres.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionRepository

@AllOpen
class GetCurrentLitresSubscriptionUseCase(
    val litresSubscriptionRepository: LitresSubscriptionRepository
) {

    suspend operator fun invoke(): LitresSubscription? {
        return litresSubscriptionRepository.loadLitresSubscription()
    }
}
