/*
 * Cancels an order by its retail number through the purchase API and turns the outcome into an
 * Either. A call that completes without throwing gives Right(Unit). An IOException becomes Left
 * NoConnection. An HttpException becomes Left HttpFailure, carrying the parsed error-body fields
 * and the response headers.
 */
package ru.calvovel.android.paperorderdetails.data

import kotlinx.coroutines.withContext
import java.io.IOException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.paperorderdetails.domain.repository.CancelOrderRepository
import retrofit2.HttpException

class CancelOrderRepositoryImpl(
    private val purchaseApi: PurchaseApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : CancelOrderRepository {

    override suspend fun cancelOrder(retailNumber: Long): Either<NetworkFailure, Unit> =
        withContext(dispatcherProvider.io()) {
            try {
                val response = purchaseApi.cancelOrder(retailNumber = retailNumber)
                // Right(Unit) is reached only if this check returns without throwing.
                response.throwIfNotSuccess()
                return@withContext Either.Right(Unit)
            } catch (e: IOException) {
                return@withContext Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // response() may be null; in that case error and payload stay null and headers
                // fall back to an empty map. Exceptions other than IOException and HttpException
                // are not caught and propagate to the caller.
                val response = e.response()
                val errorBody = response?.errorBody()?.errorResponse()
                val error = errorBody?.error
                val headers = response?.headers()?.toMap() ?: emptyMap()
                val payload = errorBody?.payload
                return@withContext Either.Left(
                    NetworkFailure.HttpFailure(
                        throwable = e,
                        foundationError = error,
                        headers = headers,
                        payload = payload,
                    ),
                )
            }
        }
}
