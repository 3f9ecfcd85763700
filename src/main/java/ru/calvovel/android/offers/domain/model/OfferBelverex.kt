/*
 * Campaign pricing where getMinPrice prefers discount, falling back to promoPrice when null.
 */
package ru.calvovel.android.offers.domain.model

data class OfferBelverex(
    val campaign: Long,
    val classId: Long,
    val discount: Float?,
    val promoPrice: Float,
) {
    fun getMinPrice(): Float = discount ?: promoPrice
}
