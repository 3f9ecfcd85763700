/*
 * Claims a gift through the repository and returns the received gift's id on success.
 */
package ru.calvovel.android.features.talleza.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.talleza.domain.TalleZaFailure
import ru.calvovel.android.features.talleza.domain.model.ReceiveTalleZaDomain
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository

/**
 * Thin wrapper over receiveTalleZa; the result is passed through unchanged.
 */
class ReceiveTalleZaUseCase(
    private val talleZaRepository: TalleZaRepository
) {
    /**
     * This suspends, so call it from a coroutine; the String giftId passed in comes back as a Long
     * giftId in the result.
     */
    suspend operator fun invoke(giftId: String): Either<TalleZaFailure, ReceiveTalleZaDomain> {
        return talleZaRepository.receiveTalleZa(giftId)
    }
}
