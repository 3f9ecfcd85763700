/*
 * Percent and length in days of a coupon discount, with an optional target collection id.
 */
package ru.calvovel.android.coupons.domain

data class CouponDiscountDomain(
    val discountPercent: Float,
    val discountDurationDays: Int,
    val discountedCollectionId: Long?
)
