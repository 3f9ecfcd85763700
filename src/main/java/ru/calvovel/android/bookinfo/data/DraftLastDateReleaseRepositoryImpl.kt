/*
 * Fetches the latest release date for one art id from the release-check API and maps it to a
 * nullable domain model wrapped in Either. The request and the mapping run on the provider's io
 * dispatcher, and only IOException and HttpException are turned into NetworkFailure values; any
 * other exception propagates to the caller.
 */
package ru.calvovel.android.bookinfo.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookinfo.domain.model.LastReleaseDateDomain
import ru.calvovel.android.bookinfo.domain.repository.DraftLastDateReleaseRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReleaseCheckApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.release.ReleaseDateResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class DraftLastDateReleaseRepositoryImpl(
    private val checkApi: ReleaseCheckApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : DraftLastDateReleaseRepository {
    override suspend fun getLastReleaseDate(artId: Long): Either<NetworkFailure, LastReleaseDateDomain?> {
        return withContext(coroutineDispatcherProvider.io()) {
            val result: Either<NetworkFailure, ReleaseDateResponse> = try {
                // The endpoint takes a list of ids, but only this one is sent, so only the first
                // entry of the response is used below.
                Either.Right(
                    checkApi
                        .getArtLastReleaseDate(
                            listOf(artId),
                        )
                )
            } catch (e: IOException) {
                // Certificate pinning failures are logged before being reported as no connection
                if (e is SSLPeerUnverifiedException) {
                    // The logger is looked up from Koin at this point rather than passed in
                    // through the constructor.
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                // SSLPeerUnverifiedException is an IOException, so after logging it still ends up
                // here as NoConnection.
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // The body is read once into a string so that the same text feeds both the parse
                // and the raw-body field; if there is no response or body, the error and payload
                // fields are null too.
                val errorBody: String? = e.response()?.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorBody?.let { errorResponse(it) }
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBody
                    )
                )
            }
            // A Left passes through unchanged; an empty data list gives Right(null) rather than a
            // failure.
            when (result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(
                    result.value.payload.data.firstOrNull()?.let { date ->
                        LastReleaseDateDomain(date.id, date.lastReleasedAt)
                    }
                )
            }
        }
    }
}
