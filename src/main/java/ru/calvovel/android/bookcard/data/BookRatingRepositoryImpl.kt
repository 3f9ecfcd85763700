/*
 * Sends a user's book rating to the server and writes it into the local books table only after the
 * server accepts it. A rating of zero removes the remote rating instead of setting one. IO and
 * HTTP exceptions become a NetworkFailure on the Left. A database error is only logged, so the
 * result still reports success.
 */
package ru.calvovel.android.bookcard.data

import java.io.IOException
import java.sql.SQLException

import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ru.calvovel.android.bookcard.domain.repository.BookRatingRepository
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.card.BookCardRateBookRequestBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

internal class BookRatingRepositoryImpl(
    private val booksDao: BooksDao,
    private val bookCardApi: BookCardApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
) : BookRatingRepository {

    override suspend fun updateBookRatingOnRemote(
        bookId: Long, userRating: Int,
    ): Either<NetworkFailure, Unit> = withContext(dispatcherProvider.io()) {
        val either: Either<NetworkFailure, Unit> = try {
            // Zero stands for no rating, so the remote vote is deleted rather than set to 0.
            val response = if (userRating == 0) {
                bookCardApi.removeBookRating(bookId)
            } else {
                bookCardApi.rateBook(
                    bookId, BookCardRateBookRequestBody(rating = userRating)
                )
            }
            // Checks the response before Right is built, so an unsuccessful response does not
            // count as success.
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // the error body can only be read once
            val errorResponse = e.response()?.errorBody()?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload
                )
            )
        }
        // The local write happens only on Right, so a failed request leaves the stored vote as it
        // was and returns the Left unchanged.
        when (either) {
            is Either.Left -> either
            is Either.Right -> {
                updateBookRatingInDb(bookId, userRating)
                Either.Right(Unit)
            }
        }
    }

    /**
     * Writes the value into the my_vote column, so a rating of zero is stored as well.
     */
    private suspend fun updateBookRatingInDb(bookId: Long, userRating: Int): Unit = withContext(dispatcherProvider.io()) {
        try {
            booksDao.updateBookFieldValue(bookId, "my_vote", userRating)
        } catch (e: SQLException) {
            logger.e(e, "Unable to save vote column to DB. bookId = $bookId")
        }
    }

}
