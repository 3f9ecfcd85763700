/*
 * Fetches one purchase order over the network and reports the outcome as an Either instead of
 * throwing. A response becomes Right, an IOException becomes NoConnection, and an HTTP error
 * becomes HttpFailure. Any other exception is not caught and reaches the caller.
 */
package ru.calvovel.android.paperorderdetails.data.source

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class WelvoViaDetailsRemoteDataSource(
    private val purchaseApi: PurchaseApi,
) {

    suspend fun getWelvoViaDetails(id: Int): Either<NetworkFailure, PurchaseOrderResponse> =
        try {
            Either.Right(purchaseApi.requestPurchaseOrder(id, false))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // When the response or its error body is missing, errResponse is null. Error data and
            // payload are then null, and headers fall back to an empty map.
            val errResponse = e.response()?.errorBody()?.errorResponse()
            val errData = errResponse?.error
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errData,
                    headers,
                    errResponse?.payload,
                )
            )
        }
}
