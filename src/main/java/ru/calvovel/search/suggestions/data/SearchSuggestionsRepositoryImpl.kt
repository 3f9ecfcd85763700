/*
 * Fetches suggestions for a query and returns either a NetworkFailure or the mapped list of
 * strings. HttpException and IOException become Left. A successful response's payload goes through
 * the payload mapper. Any other exception propagates.
 */
package ru.calvovel.search.suggestions.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent.get
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.search.BaseSearchSuggestionsResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.search.popularsearches.data.SearchSuggestionsPayloadMapper
import ru.calvovel.search.suggestions.domain.SearchSuggestionsRepository

class SearchSuggestionsRepositoryImpl(
    private val remoteDataSource: SearchSuggestionsRemoteDataSource,
    private val payloadMapper: SearchSuggestionsPayloadMapper
) : SearchSuggestionsRepository {

    override suspend fun fetch(query: String): Either<NetworkFailure, List<String>> {
        val response: Either<NetworkFailure, BaseSearchSuggestionsResponse> = try {
            Either.Right(remoteDataSource.fetch(query))
        } catch (e: HttpException) {
            // The body is read once and kept, because an OkHttp response body can be consumed only
            // once. The same text feeds both parsing and the failure's raw body field.
            val errorBody = e.response()?.errorBody()?.string()
            // With no error body, parsedError is null, so the failure carries null error and
            // payload.
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass. It is only logged here and is
            // still reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                // The Logger is looked up from the global Koin container at call time, so Koin
                // must already be started.
                get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        // A Left is passed through unchanged. The mapper runs outside the try block, so its
        // exceptions are not caught.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(payloadMapper.map(response.value.payload))
        }
    }
}
