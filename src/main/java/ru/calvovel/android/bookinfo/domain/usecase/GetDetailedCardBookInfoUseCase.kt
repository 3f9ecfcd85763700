package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.book.GetBookFailure
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

// todo merge GetDetailedCardBookInfoUseCase with BookByHubIdUseCase
class GetDetailedCardBookInfoUseCase(
    private val bookWithDataOriginUseCase: GetBookWithDataOriginUseCase,
    private val bookConverter: BookConverter,
    private val artTagRepository: ArtTagRepository,
    private val genreRepository: GenreRepository,
    private val bookPersonsUseCase: GetBookPersonsUseCase
) {

    /**
     * Null-returning wrapper: both a failure result and any thrown exception collapse to null, so
     * callers cannot tell an invalid id from a missing book or an error.
     */
    suspend operator fun invoke(bookId: Long, requestStrategy: RequestDataStrategy): DetailedBookDomain? {
        return try {
            invokeWithFailure(bookId, requestStrategy)
                .getOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun invokeWithFailure(
        bookId: Long,
        requestStrategy: RequestDataStrategy
    ): Either<GetBookFailure, DetailedBookDomain?> = coroutineScope {
        // Zero is rejected before any lookup, returning InvalidBookId without touching the book
        // source.
        if (bookId == 0L) {
            return@coroutineScope Either.Left(GetBookFailure.InvalidBookId)
        }
        // Failures from the book lookup pass through unchanged; the enrichment below runs only on
        // a successful result.
        bookWithDataOriginUseCase
            .invokeWithFailure(bookId, requestStrategy)
            .map {
                // Tags and genres are keyed by the book's hubId, while the synced book and
                // subscriptions are looked up by the requested bookId.
                val tagList = artTagRepository.getFromLocalTagListByArtId(it.book.hubId)
                val genreList = genreRepository.getFromLocalGenreListByArtId(it.book.hubId)

                val syncedBook = getSyncedBook(bookId)
                val subscriptionsByBookId =
                    getOperatorSubscriptionsByBookId(bookId)
                // Persons are resolved from the loaded book's own person list.
                val bookPersons = bookPersonsUseCase(it.book.persons)

                // the fourth and fifth converter parameters keep their defaults
                bookConverter.databaseBookMapToDomainDetailBook(
                    it.book,
                    null,
                    syncedBook,
                    tagList = tagList,
                    genreList = genreList,
                    subscriptions = subscriptionsByBookId,
                    bookPersons = bookPersons
                )
            }
    }
}
