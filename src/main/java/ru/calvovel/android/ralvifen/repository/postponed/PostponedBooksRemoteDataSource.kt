/*
 * Sends add-to-postponed and remove-from-postponed requests for books and turns I/O and HTTP
 * errors into an Either instead of letting them escape. Success gives Right(Unit). I/O errors
 * become NoConnection, and HTTP errors become HttpFailure carrying the parsed error text, payload,
 * raw body and response headers. The single-id add delegates to the list form, so both share one
 * error mapping.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PostponeBooksApi
import ru.calvovel.android.network.foundation.models.books.postponed.AddToPostponedRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.NoConnection
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

class PostponedBooksRemoteDataSource(
    val postponedApi: PostponeBooksApi
) {

    /**
     * Wraps the id in a one-element list, so 5 becomes [5] and a single add goes through the batch
     * request.
     */
    suspend fun postponeBook(id: Long): Either<NetworkFailure, Unit> =
        postponeBooks(listOf(id))

    suspend fun postponeBooks(ids: List<Long>): Either<NetworkFailure, Unit> =
        try {
            postponedApi.addToPostponed(AddToPostponedRequest(ids)).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (ex: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass, so it is also reported as
            // NoConnection, but it is first logged as a warning through a Logger fetched from
            // Koin.
            if (ex is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $ex on request")
            }
            Either.Left(NoConnection(ex))
        } catch (ex: HttpException) {
            // The error body is read once into a string and reused for both parsing and the
            // failure, because an OkHttp body can be consumed only once. A null at any step leaves
            // the text, message and payload null.
            val errorBody = ex.response()?.errorBody()?.string()
            val errorMessage = errorBody?.errorResponse()
            val errorText = errorMessage?.error
            Either.Left(
                HttpFailure(
                    ex,
                    errorText,
                    ex.response()?.headers()?.toMap() ?: mapOf(),
                    errorMessage?.payload,
                    errorBody
                )
            )
        }

    /**
     * Removal passes one id straight to the API and maps failures the same way postponeBooks does.
     */
    suspend fun unpostponeBook(id: Long): Either<NetworkFailure, Unit> =
        try {
            postponedApi.removeFromPostponed(id).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (ex: IOException) {
            if (ex is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $ex on request")
            }
            Either.Left(NoConnection(ex))
        } catch (ex: HttpException) {
            val errorBody = ex.response()?.errorBody()?.string()
            val errorMessage = errorBody?.errorResponse()
            val errorText = errorMessage?.error
            Either.Left(
                HttpFailure(
                    ex,
                    errorText,
                    ex.response()?.headers()?.toMap() ?: mapOf(),
                    errorMessage?.payload,
                    errorBody
                )
            )
        }

}
