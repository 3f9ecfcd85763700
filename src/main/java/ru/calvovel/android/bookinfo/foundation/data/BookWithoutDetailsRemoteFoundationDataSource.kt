/*
 * Wraps one remote book-card fetch so that no IOException or HttpException escapes: a successful
 * call becomes Right, and those two failure kinds become Left NetworkFailure values. Any other
 * exception type is not caught and reaches the caller unchanged.
 */
package ru.calvovel.android.bookinfo.foundation.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@AllOpen
class BookWithoutDetailsRemoteFoundationDataSource(private val api: BookCardApi) {

    suspend fun request(bookId: Long): Either<NetworkFailure, BookCardFoundationResponse> {
        return try {
            Either.Right(api.getBookById(bookId))
        } catch (e: IOException) {
            // Every IOException from the call, whatever its cause, is reported as NoConnection
            // with the original exception kept.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The body is read into errorStr once and then reused for parsing and for errorBody,
            // because an OkHttp response body can be consumed only once.
            val errorStr = e.response()?.errorBody()?.string()
            // When the body is missing or fails to parse, foundationError and payload stay null,
            // but HttpFailure is still built with the headers and raw text.
            val errorResponse = errorStr?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload,
                    errorBody = errorStr
                )
            )
        }
    }

}
