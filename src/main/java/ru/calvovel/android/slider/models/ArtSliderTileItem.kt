/*
 * Pairs a slider tile's book with the safe-mode flags that gate it.
 */
package ru.calvovel.android.slider.models

import ru.calvovel.android.core.models.book.BookInfo

data class ArtSliderTileItem(
    val bookInfo: BookInfo,
    val isSafeModeUnspecifiedOrEnabled: Boolean,
    val isNewSafeModeFlowFeatureEnabled: Boolean,
) {
    /**
     * True only for adult content with both flags set.
     */
    fun needLimitAccess(): Boolean = bookInfo.isAdultContent()
        && isSafeModeUnspecifiedOrEnabled
        && isNewSafeModeFlowFeatureEnabled
}
