/*
 * Passes the repository's offer stream straight through to callers, adding no mapping, filtering
 * or dispatcher change of its own.
 */
package ru.calvovel.android.shared.fourthbook.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository

/**
 * UseCase для получения Flow с данными о 4-й книге
 */
class GetFourthBookOfferFlowUseCase(
    private val fourthBookOfferRepository: FourthBookOfferRepository
) {
    
    /**
     * Each call asks the repository again for its flow.
     */
    operator fun invoke(): Flow<FourthBookOfferDomain> {
        return fourthBookOfferRepository.getFourthBookOfferFlow()
    }
}
