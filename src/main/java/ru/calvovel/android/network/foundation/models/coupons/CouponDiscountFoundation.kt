/*
 * Maps discount_percent to a Float and discount_duration_days to an Int when decoding JSON.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, both keys must be present for decoding to succeed.
 */
@Serializable
data class CouponDiscountFoundation(
    @SerialName("discount_percent")
    val discountPercent: Float,
    @SerialName("discount_duration_days")
    val discountDurationDays: Int,
)
