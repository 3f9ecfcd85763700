/*
 * Redeems a promo code with one POST that sends a RedeemCouponRequest and decodes a
 * RedeemCouponResponse.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.coupons.RedeemCouponRequest
import ru.calvovel.android.network.foundation.models.coupons.RedeemCouponResponse

interface CouponsApi {

    /**
     * The leading slash makes the path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/foundation/api/promocodes/redeem")
    suspend fun redeemCoupon(@Body body: RedeemCouponRequest): RedeemCouponResponse
}
