/*
 * Wraps the two PurchaseApi order-list calls so that network errors come back as an Either instead
 * of being thrown. getPaperOrders fetches the first page by a limit and a fixed offer type.
 * getMorePaperOrders fetches a later page from a nextPage string. Both methods map failures the
 * same way: an IOException becomes NoConnection, and an HttpException becomes HttpFailure carrying
 * the parsed error body, the response headers and the payload. Any other exception propagates to
 * the caller.
 */
package ru.calvovel.android.paperorderhistory.data.source

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderListResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class PaperOrdersRemoteDataSource(private val purchaseApi: PurchaseApi) {
    /**
     * This only fetches the first page: limit is forwarded unchanged and the offer type is always
     * PAPER_ORDERS_OFFER_TYPE.
     */
    suspend fun getPaperOrders(limit: Int): Either<NetworkFailure, PurchaseOrderListResponse> {
        try {
            return Either.Right(
                purchaseApi.getPurchaseOrders(
                    limit,
                    PAPER_ORDERS_OFFER_TYPE
                )
            )
        } catch (e: IOException) {
            // Any IOException, including a timed-out or dropped connection, ends up here and is
            // wrapped as the cause.
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can be consumed only once, so it is parsed a single time
            val errorResponse = e.response()
                ?.errorBody()
                ?.errorResponse()
            // With no response or no error body, errorResponse is null, so foundationError and
            // er_payload are both passed as null.
            val erApiErrorResponse = errorResponse?.error
            // Headers are read from the same response and fall back to an empty map, never null,
            // when there is no response.
            val erHeaders = e.response()
                ?.headers()
                ?.toMap()
                ?: mapOf()
            val erPayload = errorResponse?.payload
            return Either.Left(
                NetworkFailure.HttpFailure(
                    cause = e,
                    foundationError = erApiErrorResponse,
                    er_header = erHeaders,
                    er_payload = erPayload
                )
            )
        }
    }

    suspend fun getMorePaperOrders(nextPage: String): Either<NetworkFailure, PurchaseOrderListResponse> {
        try {
            // The path is the literal "foundation" joined directly to nextPage with no separator,
            // so "/orders?p=2" becomes "foundation/orders?p=2".
            return Either.Right(purchaseApi.getMorePurchaseOrders("foundation" + nextPage))
        } catch (e: IOException) {
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can be consumed only once, so it is parsed a single time
            val errorResponse = e.response()
                ?.errorBody()
                ?.errorResponse()
            val erApiErrorResponse = errorResponse?.error
            val erHeaders = e.response()
                ?.headers()
                ?.toMap()
                ?: mapOf()
            val erPayload = errorResponse?.payload
            // This error mapping repeats getPaperOrders exactly, so a change to one catch block
            // must be made in both.
            return Either.Left(
                NetworkFailure.HttpFailure(
                    cause = e,
                    foundationError = erApiErrorResponse,
                    er_header = erHeaders,
                    er_payload = erPayload
                )
            )
        }
    }

    companion object {
        /**
         * Sent with every first-page request; later pages pass only nextPage.
         */
        const val PAPER_ORDERS_OFFER_TYPE = "retail"
    }
}
