/*
 * Carries one bookmark's display values: book, id, preformatted update time, page and percent.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

data class PdfBookmarkUI(
    val bookId: Long,
    val id: String,
    val lastUpdateFormatted: String,
    val page: Int,
    val percent: Int
)
