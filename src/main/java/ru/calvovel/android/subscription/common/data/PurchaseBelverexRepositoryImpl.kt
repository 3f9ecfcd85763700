/*
 * Fetches an order through PurchaseApi and returns it, or null when the call fails. Connection
 * errors and HTTP errors are first wrapped as NetworkFailure values, then collapsed to null. Other
 * exceptions are not caught and reach the caller.
 */
package ru.calvovel.android.subscription.common.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.OrderResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.common.domain.PurchaseBelverexRepository

class PurchaseBelverexRepositoryImpl(
    private val purchaseApi: PurchaseApi
) : PurchaseBelverexRepository {

    private suspend fun checkBalanceInternal(
        orderId: String
    ): OrderResponse? {
        // For an HTTP error, the failure keeps the parsed error cause and the response headers, or
        // an empty map when there is no response.
        val result = try {
            val cardRequest = purchaseApi.getOrder(orderId)
            Either.Right(cardRequest)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val cause = e.response()?.errorBody()?.errorResponse()?.error
            Either.Left(NetworkFailure.HttpFailure(e, cause, e.response()?.headers()?.toMap().orEmpty()))
        }

        // Any Left becomes null here, so callers cannot tell a missing connection apart from an
        // HTTP error.
        return if (result is Either.Right) {
            result.value
        } else {
            null
        }
    }

    override suspend fun checkOrder(orderId: String): OrderResponse? =
        checkBalanceInternal(orderId)

}
