/*
 * Fetches purchase order details for an id from PurchaseApi and returns the outcome as an Either
 * instead of throwing. A response goes in Right. An IOException becomes NoConnection and an
 * HttpException becomes HttpFailure, both in Left. Other exceptions still propagate.
 */
package ru.calvovel.android.paper.orderdetails.data.source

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

    suspend fun getWelvoViaDetails(id: Int) : Either<NetworkFailure, PurchaseOrderResponse> {
        return try {
            Either.Right(purchaseApi.requestPurchaseOrder(id, false))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // An OkHttp body can be consumed once, so the string is kept and reused for parsing
            // and as the raw body; any null leaves fields null.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap().orEmpty(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
    }
}
