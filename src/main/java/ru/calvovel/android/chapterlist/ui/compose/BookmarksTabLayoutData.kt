/*
 * Immutable state the bookmarks tab renders: the bookmarks, a loading flag, an optional target
 * bookmark and whether the rename dialog is visible.
 */
package ru.calvovel.android.chapterlist.ui.compose

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem

data class BookmarksTabLayoutData(
    val bookmarks: ImmutableList<BookmarkListItem>,
    val isLoading: Boolean,
    val targetBookmark: BookmarkListItem?,
    val isRenameBookmarkDialogVisible: Boolean
)
