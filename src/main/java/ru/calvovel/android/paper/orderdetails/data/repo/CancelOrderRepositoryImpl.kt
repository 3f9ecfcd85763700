/*
 * Cancels an order by retail number through the purchase API and turns the outcome into an Either:
 * Right(Unit) on success, or Left with a NetworkFailure. An IOException becomes NoConnection. An
 * HttpException becomes HttpFailure, carrying the parsed error, the headers, the payload and the
 * raw error body.
 */
package ru.calvovel.android.paper.orderdetails.data.repo

import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.paper.orderdetails.domain.repo.CancelOrderRepository

class CancelOrderRepositoryImpl(
    private val purchaseApi: PurchaseApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : CancelOrderRepository {

    override suspend fun cancelOrder(retailNumber: Long): Either<NetworkFailure, Unit> {
        // withContext moves the call to the IO dispatcher and returns the block's Either as the
        // result.
        return withContext(dispatcherProvider.io()) {
            try {
                val response = purchaseApi.cancelOrder(retailNumber)
                response.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (io: IOException) {
                Either.Left(NetworkFailure.NoConnection(io))
            } catch (http: HttpException) {
                // Each step is null-safe, so a missing response or body gives nulls instead of
                // throwing, and err and payload then stay null too. The raw text is kept for the
                // failure.
                val errBody = http.response()?.errorBody()?.string()
                val errResponse = errBody?.let { errorResponse(it) }
                val err = errResponse?.error
                // The headers are flattened to a map, which is empty when there is no response.
                val headers = http.response()?.headers()?.toMap().orEmpty()
                val payload = errResponse?.payload
                Either.Left(NetworkFailure.HttpFailure(http, err, headers, payload, errBody))
            }
        }
    }
}
