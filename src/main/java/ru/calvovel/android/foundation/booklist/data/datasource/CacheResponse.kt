/*
 * Holds a book id with its promo flag and promo details; both string fields may be null.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

data class CacheResponse(
    val bookId: Long,
    val isPromo: Boolean,
    val promoMarking: String?,
    val promoId: Int,
    val promoAdvArtId: Int,
    val promoArtPosition: Int,
    val promoPlatform: String?,
)
