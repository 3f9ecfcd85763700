/*
 * Fills a lazy list with one item per bookmark, using key and content-type closures over the list
 * and an item closure that also receives onItemClick, onRename and onDelete. The item count is
 * bookmarks.size, so an empty list emits nothing.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

import kotlinx.collections.immutable.ImmutableList

class BookmarksListContent(
    val bookmarks: ImmutableList<BookmarkListItem>,
    val onItemClick: (BookmarkListItem) -> Unit,
    val onRename: (BookmarkListItem) -> Unit,
    val onDelete: (BookmarkListItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by bookmark id.
        val key = { item: BookmarkListItem -> item.id }
        val contentType = BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x1
        // Lazy lists require unique keys, so two bookmarks sharing an id cannot both appear.
        scope.items(
            bookmarks.size,
            BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x2(key, bookmarks),
            BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(contentType, bookmarks),
            itemContent = { index ->
                BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(
                    bookmarks, onItemClick, onRename, onDelete
                ).invoke(this, index)
            }
        )
    }
}
