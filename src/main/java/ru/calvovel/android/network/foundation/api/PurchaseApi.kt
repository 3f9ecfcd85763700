/*
 * Retrofit interface for promotion activation, purchase orders, stored rebill payment methods, OTP
 * payment checks and retail order cancellation. createPurchaseOrder posts a new order, while
 * requestPurchaseOrder, confirmPurchaseOrder and getPurchaseAnalytics address an existing order by
 * its Int orderId path segment. Every method except cancelOrder returns a decoded body, so an HTTP
 * error status surfaces as a thrown exception rather than a value.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.purchase.ActivatePromotionRequest
import ru.calvovel.android.network.foundation.models.purchase.ConfirmPurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.OtpCheckRequest
import ru.calvovel.android.network.foundation.models.purchase.OtpCheckResponse
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderResponse
import ru.calvovel.android.network.foundation.models.purchase.PurchasePromotionsResponse
import ru.calvovel.android.network.foundation.models.rebill.RebillsFoundationResponse

interface PurchaseApi {
    @PUT("foundation/api/users/me/promotions/activate")
    suspend fun activatePromotion(
        @Body body: ActivatePromotionRequest
    ): PurchasePromotionsResponse

    /**
     * The confirm call puts the order id in the path and the confirmation data in the body, and it
     * returns the same PurchaseOrderResponse type as creating or fetching an order.
     */
    @PUT("foundation/api/purchases/orders/{orderId}/confirm")
    suspend fun confirmPurchaseOrder(
        @Path("orderId") orderId: Int,
        @Body body: ConfirmPurchaseOrderRequest
    ): PurchaseOrderResponse

    @POST("foundation/api/purchases/orders")
    suspend fun createPurchaseOrder(
        @Body body: PurchaseOrderRequest
    ): PurchaseOrderResponse

    @GET("foundation/api/purchases/orders/{orderId}/analytics")
    suspend fun getPurchaseAnalytics(
        @Path("orderId") orderId: Int
    ): PurchasePromotionsResponse

    /**
     * Retrofit expands a List query into repeated parameters, so [1, 2] is sent as
     * payment_system_ids=1&payment_system_ids=2, and an empty list sends no parameter at all.
     */
    @GET("foundation/api/users/me/payments/rebills")
    suspend fun getRebills(
        @Query("payment_system_ids") paymentSystemIds: List<Int>
    ): RebillsFoundationResponse

    /**
     * The payment is addressed by a String public id, unlike the Int order ids used by the order
     * endpoints.
     */
    @POST("foundation/api/purchases/payments/{publicPaymentId}/otp-check")
    suspend fun otpCheck(
        @Path("publicPaymentId") publicPaymentId: String,
        @Body body: OtpCheckRequest
    ): OtpCheckResponse

    /**
     * The flag is sent as consider_bonuses=true or consider_bonuses=false next to the order id.
     */
    @GET("foundation/api/purchases/orders/{orderId}")
    suspend fun requestPurchaseOrder(
        @Path("orderId") orderId: Int,
        @Query("consider_bonuses") isConsiderBonuses: Boolean
    ): PurchaseOrderResponse

    /**
     * Cancels a paper-book (retail) order; a non-2xx status is checked by the caller (throwIfNotSuccess).
     */
    @POST("foundation/api/retail/orders/{retailNumber}/cancel")
    suspend fun cancelOrder(
        @Path("retailNumber") retailNumber: Long
    ): Response<Unit>
}
