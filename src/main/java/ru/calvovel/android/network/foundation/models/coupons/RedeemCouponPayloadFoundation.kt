/*
 * Wraps one redeemed coupon under the JSON key "data", which must be present.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemCouponPayloadFoundation(
    @SerialName("data")
    val data: RedeemedCouponFoundation
)
