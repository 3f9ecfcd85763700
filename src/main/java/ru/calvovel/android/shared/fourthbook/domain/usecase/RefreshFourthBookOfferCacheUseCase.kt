package ru.calvovel.android.shared.fourthbook.domain.usecase

import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository

/**
 * UseCase для обновления кэша данных о 4-й книге
 */
class RefreshFourthBookOfferCacheUseCase(
    private val fourthBookOfferRepository: FourthBookOfferRepository
) {
    
    /**
     * Suspends until the repository refresh finishes; flow collectors see the updated data through
     * the repository.
     */
    suspend operator fun invoke() {
        fourthBookOfferRepository.refreshCache()
    }
}
