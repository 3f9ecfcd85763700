/*
 * Carries a coupon code as a JSON object with the single key "code".
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemCouponRequest(
    @SerialName("code")
    val code: String
)
