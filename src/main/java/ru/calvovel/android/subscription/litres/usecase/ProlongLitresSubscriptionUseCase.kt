/*
 * Turns prolongation of a Litres subscription on or off for one offer. Both arguments go to the
 * repository, and its nullable Int result is returned unchanged.
 */
package ru.calvovel.android.subscription.litres.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionRepository

@AllOpen
class ProlongLitresSubscriptionUseCase(
    val litresSubscriptionRepository: LitresSubscriptionRepository
) {
    
    suspend operator fun invoke(activate: Boolean, offerId: Long): Int? {
        return litresSubscriptionRepository.changeProlongation(activate, offerId)
    }
}
