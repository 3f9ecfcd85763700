/*
 * Changes a book's finished status for the current user and records whether that change still
 * needs syncing. A missing user gives null and records nothing. Otherwise, the use case result
 * decides whether the wanted status is saved as pending or cleared, and a success reloads the book
 * from the network.
 */
package ru.calvovel.android.bookcompletestatus.domain

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.usecase.ChangeBookCompleteStatusUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class ChangeBookCompleteStatusScenario(
    private val changeBookCompleteStatusUseCase: ChangeBookCompleteStatusUseCase,
    private val notSyncedBookCompleteStatusRepository: NotSyncedBookCompleteStatusRepository,
    private val getBookUseCase: GetBookUseCase,
    private val getUserUseCase: GetUserUseCase
) {

    suspend operator fun invoke(bookId: Long, isFinished: Boolean) : BookInfoDomain? {
        val user = getUserUseCase()
        if (user == null) {
            return null
        }

        val result = changeBookCompleteStatusUseCase(bookId, isFinished, user.userId)
        // A Left result saves the wanted status so a later network-available sync can retry it.
        // Any success removes the pending entry for this id.
        if (result is Either.Left) {
            notSyncedBookCompleteStatusRepository.save(bookId, isFinished)
        } else {
            notSyncedBookCompleteStatusRepository.remove(bookId)
        }

        // A failed change yields no book; a successful one reloads the book from the network
        val bookResult = when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(getBookUseCase(bookId, RequestDataStrategy.FORCE_NETWORK))
        }
        // A Left result gives null here, so callers see null both for failures and for a missing
        // user.
        return bookResult.rightOrNull() as MiniBookDomain?
    }

}
