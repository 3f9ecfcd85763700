/*
 * Fetches one sequence's price from the API on the io dispatcher and converts it to the domain
 * model. Failures come back as a Left of NetworkFailure instead of being thrown. I/O errors become
 * NoConnection, and HTTP errors become HttpFailure carrying the parsed error, headers and raw
 * body. Exceptions of any other type still propagate to the caller.
 */
package ru.calvovel.android.sequence.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.models.common.SequencePriceResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.sequence.domain.SequencePricesRepository
import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain
import ru.calvovel.android.sequence.domain.models.toDomain

class SequencePricesRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SequencePricesRepository {

    override suspend fun getSequencePrice(sequenceId: Long): Either<NetworkFailure, FullSequencePriceDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            val response: Either<NetworkFailure, SequencePriceResponse> = try {
                // A null body is thrown as an IOException, so the catch below reports it as
                // NoConnection rather than returning a Right holding null.
                Either.Right(sequenceApi.getSeriesPrice(sequenceId) ?: throw IOException("Empty response body"))
            } catch (e: IOException) {
                // SSLPeerUnverifiedException is a subclass of IOException, so it lands here. It is
                // only logged in addition and still becomes NoConnection; the Logger is looked up
                // from Koin on each occurrence.
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).logWarning("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // The error body is read once into a string and reused for parsing and the raw
                // field. If there is no response or body, the parsed fields are null and the
                // headers become an empty map.
                val errorString = e.response()?.errorBody()?.string()
                val errorResponse = errorString?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap().orEmpty(),
                        errorResponse?.payload,
                        errorString
                    )
                )
            }
            return@withContext when (response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(response.value.payload.data.toDomain())
            }
        }
}
