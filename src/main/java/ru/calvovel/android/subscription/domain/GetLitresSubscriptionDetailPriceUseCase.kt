/*
 * Delegates straight to the price repository to get the offer it reports as best priced, and
 * returns that repository's result unchanged.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPriceRepository

@AllOpen
class GetLitresSubscriptionDetailPriceUseCase(private val litresSubscriptionPriceRepository: LitresSubscriptionPriceRepository) {
    suspend operator fun invoke() = litresSubscriptionPriceRepository.getSubscriptionWithBestPrice()
}
