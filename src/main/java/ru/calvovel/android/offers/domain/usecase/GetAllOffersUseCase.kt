/*
 * Fetches all offers for a currency by passing it straight to the repository and returning its
 * Either of network failure or offer list unchanged.
 */
package ru.calvovel.android.offers.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.repository.OffersRepository

class GetAllOffersUseCase(private val offersRepository: OffersRepository) {

    suspend operator fun invoke(currency: String): Either<CatalitNetworkFailure, List<Offer>> {
        return offersRepository.getAll(currency)
    }
}
