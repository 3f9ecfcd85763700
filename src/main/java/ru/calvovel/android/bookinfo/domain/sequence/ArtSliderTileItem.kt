/*
 * Holds a book and a safe-mode flag for one slider tile.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class ArtSliderTileItem(
    val bookInfo: BookInfoDomain,
    val isSafeModeUnspecifiedOrEnabled: Boolean,
) {
    /**
     * Access is limited only for adult books while the flag is set.
     */
    fun needLimitAccess() = bookInfo.isAdultContent && isSafeModeUnspecifiedOrEnabled
}
