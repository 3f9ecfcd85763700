/*
 * Fetches a book card by id through BookCardApi and turns the outcome into an Either instead of
 * letting network errors escape. A successful response becomes Right. An IOException becomes Left
 * NoConnection. A retrofit HttpException becomes Left HttpFailure, carrying the parsed error,
 * headers, payload and raw body. Exceptions of any other type still propagate out of request.
 */
package ru.calvovel.android.bookinfo.foundation.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@AllOpen
class BookRemoteDataSource (
    private val api: BookCardApi,
) {
    suspend fun request(bookId: Long): Either<NetworkFailure, BookCardFoundationResponse> {
        return try {
            val response = api.getBookById(bookId)
            Either.Right(response)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is still reported as
            // NoConnection; it is additionally logged as a warning through a Logger looked up from
            // Koin at that moment.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once, here, so both the parsed form and the raw text can be
            // handed on; it is null when there is no response or no body.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse: ErrorResponse? = errorBody?.errorResponse()
            val error = errorResponse?.error
            // Headers are flattened into a map, and the map is empty rather than null when the
            // response is missing.
            val headers = e.response()?.headers()?.toMap().orEmpty()
            Either.Left(NetworkFailure.HttpFailure(e, error, headers, errorResponse?.payload, errorBody))
        }
    }
}
