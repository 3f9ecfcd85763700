/*
 * Deserializes a coupon-redemption reply, overriding BaseResponse's status code and giving it a
 * typed RedeemCouponPayloadFoundation payload.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RedeemCouponResponse(
    override val status: Int,
    override val payload: RedeemCouponPayloadFoundation
) : BaseResponse<RedeemCouponPayloadFoundation>()
