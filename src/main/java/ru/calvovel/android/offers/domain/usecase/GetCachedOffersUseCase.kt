/*
 * Returns the repository's cached offers as they are; unlike the fetch use case, this result
 * carries no failure type.
 */
package ru.calvovel.android.offers.domain.usecase

import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.repository.OffersRepository

class GetCachedOffersUseCase(private val offersRepository: OffersRepository) {

    suspend operator fun invoke(): List<Offer> {
        return offersRepository.getCached()
    }
}
