/*
 * Holds one draft chapter's values. The timestamps are kept as strings, and both xPointer bounds
 * may be null.
 */
package ru.calvovel.android.bookinfo.data.draftchapters

internal data class DraftChapterDomain(
    val id: Long,
    val title: String,
    val index: Int,
    val isFree: Boolean,
    val publishedAt: String,
    val lastUpdatedAt: String,
    val xPointerStart: String?,
    val xPointerEnd: String?,
    val isSoonInSales: Boolean,
)
