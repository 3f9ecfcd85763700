package ru.calvovel.android.reader.readernew.additional.settings.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class PageTurnSettings(
    val isVertical: Boolean,
    val mode: PageTurnMode,
    /**
     * The current page carries a bookmark (the reader state's bookmark.isBookmarkAdded); like
     * vertical scrolling it hides the two-columns option.
     */
    val isBookmarksAdded: Boolean = false,
) {
    companion object {
        /**
         * Horizontal paging with both taps and swipes active.
         */
        val default = PageTurnSettings(
            isVertical = false,
            mode = PageTurnMode.TAP_AND_SWIPE,
        )
    }
}
