/*
 * Loads a book's detailed card data together with where that data came from, running the work on
 * the IO dispatcher. The public invoke hands the book id, request strategy, validation flag and
 * this instance to a closure object, which can then use the internal helpers for linked books,
 * operator subscriptions, right owners and the synced book. A cached book marked incomplete is
 * fetched again before it is used.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.rightowners.RightOwnersRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetBookPersonsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.models.book.domain.DetailedBookWithDataOrigin
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.genre.domain.GetGenreForArtScenario
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * The dependencies are internal, not private, so the separate closure class that receives this
 * instance can reach them.
 */
class GetDetailedCardBookInfoWithDataOriginFoundationScenario(
    internal val getBookWithDataOriginUseCase: GetBookWithDataOriginUseCase,
    internal val syncedBookRepository: SyncedBookRepository,
    internal val bookConverter: BookConverter,
    internal val getArtFilesUseCase: GetArtFilesUseCase,
    internal val rightOwnersRepository: RightOwnersRepository,
    internal val linkedBooksRepository: LinkedBooksRepository,
    internal val artTagRepository: ArtTagRepository,
    internal val getGenreForArtScenario: GetGenreForArtScenario,
    internal val bookIdToOperatorSubscriptionRepository: BookIdToOperatorSubscriptionRepository,
    internal val getBookPersonsUseCase: GetBookPersonsUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * The whole lookup runs inside withContext on the IO dispatcher, and the nullable result is
     * whatever the closure returns.
     */
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        needValidateForCompleteness: Boolean = true,
    ): DetailedBookWithDataOrigin? = withContext(
        coroutineDispatcherProvider.io(),
        GetDetailedCardBookInfoWithDataOriginFoundationScenarioInvokeClosure2(
            bookId,
            this,
            requestDataStrategy,
            needValidateForCompleteness,
        ),
    )

    /**
     * Each of these four helpers is a thin suspend delegate to one repository, keyed by the given
     * book id.
     */
    internal suspend fun getLinkedBooks(bookId: Long) =
        linkedBooksRepository.getLinkedBooks(bookId)

    internal suspend fun getOperatorSubscriptionsByBookId(bookId: Long) =
        bookIdToOperatorSubscriptionRepository.getOperatorSubIdsByBookId(bookId)

    internal suspend fun getRightOwners(bookId: Long) =
        rightOwnersRepository.getRightOwners(bookId)

    internal suspend fun getSyncedBook(bookId: Long) =
        syncedBookRepository.getSyncedBook(bookId)

    // Cached books with incomplete data are reloaded from the network
    internal suspend fun validateBookForInfoCompleteness(
        bookWithDataOrigin: BookWithDataOrigin,
    ): BookWithDataOrigin? = when (bookWithDataOrigin.dataOrigin) {
        // Complete cached data and fresh remote data pass through unchanged.
        BookDataOrigin.CacheWithCompleteData,
        BookDataOrigin.Remote,
        -> bookWithDataOrigin

        // The reload uses the book's hubId with FORCE_NETWORK, and a null result is returned as
        // is.
        BookDataOrigin.CacheWithIncompleteData -> getBookWithDataOriginUseCase.invoke(
            bookWithDataOrigin.book.hubId,
            RequestDataStrategy.FORCE_NETWORK,
        )
    }
}
