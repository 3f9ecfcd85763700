/*
 * Maps an index in the lazy list to a BookmarkItem for that bookmark. The click and delete
 * callbacks are passed through unchanged.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Draws the bookmark item at the given index of the list.
class BookmarksScreenBookmarkListLambdaInlinedItemsIndexedDefaultClosure0x0x3(
    val items: List<PdfBookmarkUI>,
    val onBookmarkClick: (PdfBookmarkUI) -> Unit,
    val onBookmarkDelete: (PdfBookmarkUI) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if the index is outside items, so the list's item count
        // must match items.size.
        val item = items[index]
        BookmarkItem(item, onBookmarkClick, onBookmarkDelete)
    }
}
