/*
 * Asks the repository to set a book's finished flag for a user and returns its Either result
 * unchanged, logging only HTTP failures on the way.
 */
package ru.calvovel.android.bookcompletestatus.domain.usecase

import ru.calvovel.android.bookcompletestatus.domain.repository.BookCompleteStatusRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class ChangeBookCompleteStatusUseCase(
    private val bookCompleteStatusRepository: BookCompleteStatusRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(
        bookId: Long,
        isFinished: Boolean,
        userId: Long
    ) = bookCompleteStatusRepository.changeBookCompleteStatus(bookId, isFinished, userId).onLeft {
        // Other NetworkFailure kinds pass through to the caller without being logged.
        if (it is NetworkFailure.HttpFailure) {
            logger.e(it.message)
        }
    }
}
