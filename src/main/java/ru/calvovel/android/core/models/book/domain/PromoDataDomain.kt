/*
 * Flat holder for one promotion's marking, ids, art position, platform and promo-art flag.
 */
package ru.calvovel.android.core.models.book.domain

data class PromoDataDomain (
    val promoMarking: String?,
    val promoId: Int,
    val promoAdvArtId: Int,
    val promoArtPosition: Int,
    val promoPlatform: String?,
    val isPromoArt: Boolean
)
