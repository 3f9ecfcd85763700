package ru.calvovel.android.bookcompletestatus.data

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.di.ManagersDependencyProvider

/**
 * Stores a book's read percent and complete status in the local database and tells the
 * registered delegates. The writes run in the user account scope, so they end with the session.
 */
class ReadProgressRepositoryImpl(
    internal val logger: Logger,
    internal val bookCompleteStatusSyncHelper: BookCompleteStatusSyncHelper,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    internal val managersDependencyProvider: ManagersDependencyProvider,
    internal val readProgressDelegatesWrapper: ReadProgressDelegatesWrapper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val userAccountScope: UserAccountScope,
    internal val bookConverter: BookConverter,
    internal val miniBookLocalDataSource: MiniBookLocalDataSource,
    internal val bookRepository: BookRepository,
) {

    suspend fun setReadPercent(bookId: Long, readPercent: Int, serialLastReadChapterNumber: Long? = null) {
        setReadPercentInternally(bookId, readPercent, false, serialLastReadChapterNumber)
    }

    suspend fun setBookUnread(bookId: Long) {
        setReadPercentInternally(bookId, 0, false, null)
    }

    /**
     * A status of 0 clears the read percent and takes the book off the read goal; 1 sets the
     * percent to 100, which marks the book completed. Returns the book as stored afterwards.
     */
    suspend fun markBookAsRead(bookId: Long, completeStatus: Int): BookInfoDomain? {
        when (completeStatus) {
            0 -> {
                setBookUnread(bookId)
                managersDependencyProvider.increaseOrDecreaseSelveNix(-1, bookId)
            }
            1 -> setReadPercentInternally(bookId, 100, false, null)
        }
        readProgressDelegatesWrapper.notifyIsFinishedChanged(bookId, completeStatus)
        return getListBookItemUseCase(bookId)
    }

    private suspend fun setReadPercentInternally(
        bookId: Long,
        readPercent: Int,
        skipIncreaseSelveNix: Boolean,
        serialLastReadChapterNumber: Long?
    ) {
        userAccountScope.launch(
            dispatcherProvider.io(),
            block = ReadProgressRepositoryImplSetReadPercentInternallyClosure2(
                this, bookId, readPercent, skipIncreaseSelveNix, serialLastReadChapterNumber
            )
        ).join()
    }
}
