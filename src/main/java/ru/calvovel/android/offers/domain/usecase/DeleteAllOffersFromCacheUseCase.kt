/*
 * Clears every cached offer by delegating straight to the repository's cache clear.
 */
package ru.calvovel.android.offers.domain.usecase

import ru.calvovel.android.offers.domain.repository.OffersRepository

class DeleteAllOffersFromCacheUseCase(
    private val offersRepository: OffersRepository
) {
    suspend operator fun invoke() {
        offersRepository.clearCache()
    }
}
