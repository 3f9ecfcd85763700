/*
 * Sends a user's rating of a book to the server; only on success does it save the vote locally and
 * announce the change. Network and HTTP errors are returned as Left values holding a
 * NetworkFailure instead of being thrown. Listeners get the events from the shared flow that
 * getBookRatingChangedEvent returns.
 */
package ru.calvovel.android.bookinfo.data


import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.bookinfo.domain.repository.BookUserRatingChangedEvent
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.card.BookCardRateBookRequestBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.NoConnection
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class BookRatingRepositoryImpl(
    private val bookCardApi: BookCardApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val bookRepository: BookRepository,
) : BookRatingRepository {

    /**
     * No replay or buffer is set, so emit suspends until current subscribers take the event, and
     * later subscribers never see earlier events.
     */
    private val bookRatingChangedEvents = MutableSharedFlow<BookUserRatingChangedEvent>()

    /** Метод для оценки книги на сервере.
     *
     * @param bookId идентификатор книги, который нужно оценить
     * @param userRating оценка книги. 0 - сброс оценки.
     * */
    override suspend fun updateBookRatingOnRemote(bookId: Long, userRating: Int): Either<NetworkFailure, Unit> = withContext(
        dispatcherProvider.io()
    ) {
        try {
            // A rating of 0 calls the removal endpoint; any other value, for example 4, is sent in
            // the request body to rateBook.
            val response = when {
                userRating == 0 -> bookCardApi.removeBookRating(bookId)
                else -> bookCardApi.rateBook(bookId, BookCardRateBookRequestBody(userRating))
            }
            response.throwIfNotSuccess()
            // Right is produced only when the status check above returns normally.
            Right(Unit)
        } catch (exception: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it lands here; it is
            // logged as a warning but still reported as NoConnection.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $exception on request")
            }
            Left(NoConnection(exception))
        } catch (exception: HttpException) { //http exception
            // The error body is read as a string and parsed into an error response; any missing
            // part becomes null, and the headers default to an empty map.
            val body = exception.response()?.errorBody()?.string()
            val jsonObject = body?.errorResponse()
            val error = jsonObject?.error
            val headers = exception.response()?.headers()?.toMap()?.orEmpty().orEmpty()
            Left(HttpFailure(exception, error, headers, jsonObject?.payload, body))
        }.also { response ->
            when (response) {
                is Right -> {
                    // The database is updated before the event is emitted, so collectors that
                    // react by reading the stored vote see the new value.
                    updateBookRatingInDb(bookId, userRating)
                    bookRatingChangedEvents.emit(BookUserRatingChangedEvent(bookId, userRating))
                }
                is Left -> {
                    // error is already returned from the function, do nothing here
                }
            }
        }
    }

    internal suspend fun updateBookRatingInDb(bookId: Long, userRating: Int) {
        bookRepository.updateBookVote(bookId, userRating)
    }

    /**
     * Returns a read-only view, so callers can collect events but not emit them.
     */
    override fun getBookRatingChangedEvent(): SharedFlow<BookUserRatingChangedEvent> =
        bookRatingChangedEvents.asSharedFlow()
}
