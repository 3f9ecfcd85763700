package ru.calvovel.android.bookcompletestatus.domain.usecase

import ru.calvovel.android.bookcompletestatus.data.ReadProgressRepositoryImpl
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class MarkAsReadUseCase(
    private val readProgressRepository: ReadProgressRepositoryImpl,
    private val bookCompleteStatusSyncHelper: BookCompleteStatusSyncHelper
) {
    /**
     * Sets the book's complete status (1 read, 0 unread) and returns the book as stored after it.
     * With needSync the change is sent to the server first; one that fails waits there for the
     * network.
     */
    suspend operator fun invoke(bookId: Long, completeStatus: Int = 1, needSync: Boolean = true): BookInfoDomain? {
        if (needSync) {
            bookCompleteStatusSyncHelper.updateBookCompleteStatus(bookId, completeStatus == 1)
        }
        return readProgressRepository.markBookAsRead(bookId, completeStatus)
    }
}
