/*
 * Draws one row of a lazy bookmark list by index. It looks up the bookmark in the captured list
 * and hands it to BookmarkItem along with the click, rename and delete callbacks.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(
    private val items: List<BookmarkListItem>,
    private val onClick: (BookmarkListItem) -> Unit,
    private val onRename: (BookmarkListItem) -> Unit,
    private val onDelete: (BookmarkListItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within the list's bounds, or the lookup throws.
        val item = items[index]
        BookmarkItem(
            bookmark = item,
            onClick = onClick,
            onRename = onRename,
            onDelete = onDelete
        )
    }
}
