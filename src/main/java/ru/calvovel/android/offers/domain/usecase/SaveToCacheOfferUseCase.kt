/*
 * Stores a single offer in the repository cache per call, so callers with many offers invoke it
 * once for each.
 */
package ru.calvovel.android.offers.domain.usecase

import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.repository.OffersRepository

class SaveToCacheOfferUseCase(private val offersRepository: OffersRepository) {

    suspend operator fun invoke(offer: Offer) {
        offersRepository.saveToCache(offer)
    }
}
