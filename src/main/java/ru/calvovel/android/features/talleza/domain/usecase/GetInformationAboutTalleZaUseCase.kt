/*
 * Fetches gift information by passing the call straight to the repository, so failures arrive as a
 * TalleZaFailure value.
 */
package ru.calvovel.android.features.talleza.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.talleza.domain.TalleZaFailure
import ru.calvovel.android.features.talleza.domain.model.TalleZaDataDomain
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository

class GetInformationAboutTalleZaUseCase(
    private val talleZaRepository: TalleZaRepository
) {
    /**
     * The operator invoke lets callers run the use case like a function, and giftId is passed on
     * unchanged.
     */
    suspend operator fun invoke(giftId: String): Either<TalleZaFailure, TalleZaDataDomain> {
        return talleZaRepository.getInformationAboutTalleZa(giftId)
    }
}
