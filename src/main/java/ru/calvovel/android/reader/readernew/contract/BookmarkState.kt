package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

/**
 * Bookmark-button state.
 */
@Immutable
data class BookmarkState(
    val isBookmarkAdded: Boolean = false,
)
