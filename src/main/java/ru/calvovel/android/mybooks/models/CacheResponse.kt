/*
 * Pairs a book id with its promo data, which may be null.
 */
package ru.calvovel.android.mybooks.models

import ru.calvovel.android.core.models.book.domain.PromoDataDomain

data class CacheResponse(
    val bookId:Long,
    val promoDataDomain: PromoDataDomain?
)
