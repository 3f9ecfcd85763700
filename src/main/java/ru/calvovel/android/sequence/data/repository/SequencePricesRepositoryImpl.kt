/*
 * Fetches one sequence's price and returns it as a domain model, or null on any failure. No
 * dispatcher switch is made, so the call runs in the caller's coroutine context. Exceptions are
 * caught and shaped into NetworkFailure values, but only the success branch is read at the end.
 * Errors and empty results are therefore indistinguishable to callers.
 */
package ru.calvovel.android.sequence.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.models.common.SequencePriceResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain
import ru.calvovel.android.sequence.domain.models.toDomain
import ru.calvovel.android.sequence.domain.repository.SequencePricesRepository

class SequencePricesRepositoryImpl(
    private val sequenceApi: SequenceApi,
) : SequencePricesRepository {

    override suspend fun getSequencePrice(sequenceId: Long): FullSequencePriceDomain? {
        val response: Either<NetworkFailure, SequencePriceResponse?> = try {
            // A null body is kept as a Right holding null rather than treated as an error, so it
            // ends up as a null result below.
            Either.Right(sequenceApi.getSeriesPrice(sequenceId))
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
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
        return response.rightOrNull()
            ?.payload?.data?.toDomain()
    }
}
