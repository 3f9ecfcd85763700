/*
 * Fetches retail-type purchase orders from PurchaseApi and wraps each outcome in an Either, with
 * Right holding the response and Left a NetworkFailure. The first page is requested by limit, and
 * later pages by a nextPage string. IOException becomes NoConnection, and HttpException becomes
 * HttpFailure built from the error body.
 */
package ru.calvovel.android.paper.orderhistory.data.source

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderListResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class PaperOrdersRemoteDataSource(
    private val purchaseApi: PurchaseApi,
) {
    /**
     * Only IOException and HttpException are caught, so any other exception, including coroutine
     * cancellation, reaches the caller.
     */
    suspend fun getPaperOrders(limit: Int): Either<NetworkFailure, PurchaseOrderListResponse> = try {
        Either.Right(purchaseApi.getPurchaseOrders(limit, PAPER_ORDERS_OFFER_TYPE))
    } catch (e: IOException) {
        Either.Left(NetworkFailure.NoConnection(cause = e))
    } catch (e: HttpException) {
        // The error body can be consumed only once, so it is read a single time
        val errorBody = e.response()?.errorBody()?.string()
        // If there is no response or error body, parsedError is null, which leaves code and
        // payload null and headers an empty map.
        val parsedError = errorBody?.let { errorResponse(it) }
        Either.Left(
            NetworkFailure.HttpFailure(
                cause = e,
                code = parsedError?.error,
                headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                payload = parsedError?.payload,
                source = errorBody,
            )
        )
    }

    suspend fun getMorePaperOrders(nextPage: String): Either<NetworkFailure, PurchaseOrderListResponse> = try {
        // The path is nextPage prefixed with "foundation", so "/orders?page=2" is sent as
        // "foundation/orders?page=2".
        Either.Right(purchaseApi.getMorePurchaseOrders("foundation" + nextPage))
    } catch (e: IOException) {
        Either.Left(NetworkFailure.NoConnection(cause = e))
    } catch (e: HttpException) {
        // The error body can be consumed only once, so it is read a single time
        val errorBody = e.response()?.errorBody()?.string()
        val parsedError = errorBody?.let { errorResponse(it) }
        Either.Left(
            NetworkFailure.HttpFailure(
                cause = e,
                code = parsedError?.error,
                headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                payload = parsedError?.payload,
                source = errorBody,
            )
        )
    }

    companion object {
        /**
         * Sent only with the first-page request; getMorePaperOrders passes no offer type of its
         * own.
         */
        const val PAPER_ORDERS_OFFER_TYPE = "retail"
    }
}
