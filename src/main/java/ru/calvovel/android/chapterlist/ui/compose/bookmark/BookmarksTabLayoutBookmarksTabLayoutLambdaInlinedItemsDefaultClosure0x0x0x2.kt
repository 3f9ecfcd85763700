/*
 * Maps a lazy-list index to the key of the bookmark at that index, using the given key function.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

class BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x2(
    private val key: (item: BookmarkListItem) -> Any,
    private val items: List<BookmarkListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
