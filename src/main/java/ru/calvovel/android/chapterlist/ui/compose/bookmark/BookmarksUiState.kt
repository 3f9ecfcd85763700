/*
 * Holds the screen state for the bookmarks list. By default it is loading, with no bookmarks, no
 * rename dialog shown and no target bookmark.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BookmarksUiState(
    val isLoading: Boolean = true,
    val bookmarks: ImmutableList<BookmarkListItem> = persistentListOf(),
    val isRenameBookDialogVisible: Boolean = false,
    val targetBookmark: BookmarkListItem? = null
)
