package ru.calvovel.android.reader.readernew.additional.settings.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class PageTurnSettings(
    val isVertical: Boolean,
    val mode: PageTurnMode,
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
