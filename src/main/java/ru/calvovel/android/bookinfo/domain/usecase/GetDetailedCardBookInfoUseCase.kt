/*
 * Builds a detailed book for the card screen. It requests the book through
 * getBookWithDataOriginUseCase, then adds locally stored tags and genres, the synced book, the
 * operator subscriptions and the resolved persons, and converts all of it into DetailedBookDomain.
 * invokeWithFailure does the work on the io dispatcher and returns an Either. invoke reduces that
 * Either to a nullable value. invokeJava runs invoke on the application scope and hands the result
 * to callbacks on the ui dispatcher.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.book.GetBookFailure
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

// todo merge GetDetailedCardBookInfoUseCase with BookByHubIdUseCase
@AllOpen
open class GetDetailedCardBookInfoUseCase(
    internal val getBookWithDataOriginUseCase: GetBookWithDataOriginUseCase,
    private val syncedBookRepository: SyncedBookRepository,
    internal val bookConverter: BookConverter,
    internal val artTagRepository: ArtTagRepository,
    internal val genreRepository: GenreRepository,
    private val bookIdToOperatorSubscriptionRepository: BookIdToOperatorSubscriptionRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    internal val getBookPersonsUseCase: GetBookPersonsUseCase
    ) {

    /**
     * Returns whatever rightOrNull gives for the Either, so the failure reason is not passed on;
     * callers that need the reason use invokeWithFailure.
     */
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): DetailedBookDomain? = invokeWithFailure(bookId, requestDataStrategy).rightOrNull()

    @Deprecated(message = "Используется только для вызова в Java коде. В Kotlin использовать нельзя.", replaceWith = ReplaceWith("invoke()"))
    fun invokeJava(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        success: (DetailedBookDomain?) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // The coroutine is launched on the application scope with the returned Job discarded, so
        // the request runs regardless of the Java caller's lifecycle.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            // Any exception thrown by invoke becomes a failed Result and is routed to the error
            // callback.
            runCatching {
                invoke(bookId, requestDataStrategy)
            }.also {
                // Both callbacks run on the ui dispatcher and exactly one of them is called.
                // success may receive null when invoke yields null.
                withContext(dispatcherProvider.ui()) {
                    it.onSuccess(success)
                        .onFailure(error)
                }
            }
        }
    }

    suspend fun invokeWithFailure(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): Either<RequestDataFailure, DetailedBookDomain> = withContext(dispatcherProvider.io()) {
        // An id of 0 is rejected before any repository or use case call and comes back as
        // Left(InvalidBookId).
        if (bookId == 0L) {
            return@withContext Either.Left(GetBookFailure.InvalidBookId)
        }
        // The map block runs only for a successful inner result, so a failure from the inner use
        // case is returned unchanged.
        getBookWithDataOriginUseCase
            .invokeWithFailure(bookId, requestDataStrategy)
            .map {
                // Tags and genres are looked up by the book's hubId, while the synced book and
                // subscriptions below are looked up by bookId.
                val tagList = artTagRepository.getFromLocalTagListByArtId(it.book.hubId)
                // This result may be null; orEmpty in the converter call turns null into an empty
                // list.
                val genreList = genreRepository.getFromLocalGenreListByArtId(it.book.hubId)

                val syncedBook = getSyncedBook(bookId)
                val subscriptionsByBookId =
                    getOperatorSubscriptionsByBookId(bookId)
                val bookPersons = getBookPersonsUseCase(it.book.persons)

                // the fourth and fifth converter parameters keep their defaults
                bookConverter.databaseBookMapToDomainDetailBook(
                    it.book,
                    null,
                    syncedBook,
                    artTagList = tagList,
                    artGenreList = genreList.orEmpty(),
                    operatorSubs = subscriptionsByBookId,
                    bookPersons = bookPersons
                )
            }
    }

    /**
     * Called inside the map block, so it runs on the io dispatcher.
     */
    internal suspend fun getOperatorSubscriptionsByBookId(bookId: Long) =
        bookIdToOperatorSubscriptionRepository.getOperatorSubIdsByBookId(bookId)

    internal suspend fun getSyncedBook(bookId: Long) =
        syncedBookRepository.getSyncedBook(bookId)
}
