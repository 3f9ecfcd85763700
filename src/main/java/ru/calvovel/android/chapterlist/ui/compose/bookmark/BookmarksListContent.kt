package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.gestures.s0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

import kotlinx.collections.immutable.ImmutableList

class BookmarksListContent(
    val bookmarks: ImmutableList<BookmarkListItem>,
    val onItemClick: (BookmarkListItem) -> Unit,
    val onRename: (BookmarkListItem) -> Unit,
    val onDelete: (BookmarkListItem) -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Adds one lazy item per bookmark; an empty list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        val key = s0_2(6)
        val contentType = BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x1
        // Keys and content types are taken per index from the same bookmarks list, so they line up
        // with the composed rows.
        scope.items(
            bookmarks.size,
            BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x2(key, bookmarks),
            BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(contentType, bookmarks),
            ComposableLambdaKt.composableLambdaInstance(
                802480018, true,
                BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(
                    bookmarks, onItemClick, onRename, onDelete
                )
            ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
        )
    }
}
