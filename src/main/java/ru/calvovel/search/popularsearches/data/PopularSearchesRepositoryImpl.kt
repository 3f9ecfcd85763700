/*
 * Fetches popular searches and turns each outcome into an Either for the domain layer. The remote
 * data source supplies the raw response, and SearchSuggestionsPayloadMapper reduces a successful
 * payload to a list of strings. An IOException becomes NoConnection. An HttpException becomes
 * HttpFailure, which carries the parsed error body and the headers. Any other exception is not
 * caught and reaches the caller.
 */
package ru.calvovel.search.popularsearches.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.search.BaseSearchSuggestionsResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.search.popularsearches.domain.repository.PopularSearchesRepository

internal class PopularSearchesRepositoryImpl(
    private val popularSearchesRemoteDataSource: PopularSearchesRemoteDataSource,
    private val searchSuggestionsPayloadMapper: SearchSuggestionsPayloadMapper
) : PopularSearchesRepository {
    override suspend fun getFromServer(): Either<NetworkFailure, List<String>> {
        val result: Either<NetworkFailure, BaseSearchSuggestionsResponse> = try {
            Either.Right(popularSearchesRemoteDataSource.fetch())
        } catch (e: IOException) {
            // TLS peer verification failures are logged before reporting no connection
            if (e is SSLPeerUnverifiedException) {
                // The logger is looked up from the global Koin context when this line runs, so a
                // Logger must be registered before a TLS failure can be logged.
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
            }
            // Every IOException ends here, including the SSL case logged above.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // If there is no response or no error body, this is null, and then the parsed error,
            // the payload and the raw body in the failure are all null.
            val errorBody = e.response()?.errorBody()?.string()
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
        // A failure passes through unchanged. Only a success is mapped, so the mapper runs only
        // for a response that was fetched.
        return when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(searchSuggestionsPayloadMapper.map(result.value.payload))
        }
    }
}
