/*
 * Describes one draft chapter, with its index, string timestamps, an optional xPointer range and
 * an optional final price with currency.
 */
package ru.calvovel.android.bookinfo.domain.model

data class DraftChapterDomain(
    val id: Long,
    val title: String,
    val index: Int,
    val isFree: Boolean,
    val publishedAt: String,
    val lastUpdatedAt: String,
    val reviewsCount: Int,
    val xPointerStart: String?,
    val xPointerEnd: String?,
    val isSoonInSales: Boolean,
    val isChanged: Boolean,
    val priceFinal: Double?,
    val priceCurrency: String?
)
