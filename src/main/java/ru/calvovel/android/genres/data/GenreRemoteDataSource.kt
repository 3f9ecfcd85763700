/*
 * Fetches the genre list for one art type code and wraps it in Either: Right holds the response's
 * payload data and Left holds a NetworkFailure. IO errors become NoConnection. HTTP errors become
 * HttpFailure, carrying the raw error body, the error and payload parsed from it, and the response
 * headers. Any other exception propagates to the caller.
 */
package ru.calvovel.android.genres.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.network.foundation.models.genre.GenreFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class GenreRemoteDataSource(
    private val genreApi: GenreApi
) {

    suspend fun getGenresList(aType: Int): Either<NetworkFailure, List<GenreFoundation>> {
        return try {
            Either.Right(
                genreApi.getGenresList(
                    aType = aType
                ).payload.data
            )
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it lands in this branch and still
            // becomes NoConnection after the extra warning.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java)
                    .logWarning("Got error $e on request")
            }
            Either.Left(
                NetworkFailure.NoConnection(
                    exception = e
                )
            )
        } catch (e: HttpException) {
            // the error body can be read only once, so it is kept for the failure too
            val errorBody = e.response()?.errorBody()?.string()
            // With no body there is nothing to parse, so the error and the payload stay null.
            val errorResponse = errorBody?.let { body ->
                body.errorResponse()
            }

            // Headers fall back to an empty map when the exception carries no response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = errorResponse?.payload,
                    errorBody = errorBody,
                )
            )
        }
    }
}
