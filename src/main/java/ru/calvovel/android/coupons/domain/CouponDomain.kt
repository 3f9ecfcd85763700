/*
 * Rewards from a redeemed coupon; each part stays null when the network model has none.
 */
package ru.calvovel.android.coupons.domain

data class CouponDomain(
    val bonusArts: List<Long>?,
    val collectionGifts: List<CollectionGiftsDomain>?,
    val discount: CouponDiscountDomain?,
    val offerDiscount: OfferDiscountDomain?
)
