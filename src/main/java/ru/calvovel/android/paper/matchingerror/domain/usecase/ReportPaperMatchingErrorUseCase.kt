/*
 * Use case that hands the art id and paper book id to the repository unchanged and returns its
 * Either result as is.
 */
package ru.calvovel.android.paper.matchingerror.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.matchingerror.domain.repo.PaperMatchingErrorRepository

class ReportPaperMatchingErrorUseCase(
    private val paperMatchingErrorRepository: PaperMatchingErrorRepository
) {
    /**
     * As an operator, it is called like a function: useCase(artId, paperBookId).
     */
    suspend operator fun invoke(artId: Long, paperBookId: Long): Either<NetworkFailure, Unit> =
        paperMatchingErrorRepository.reportError(artId, paperBookId)
}
