/*
 * Maps a lazy-list index to the content type of the bookmark at that index, using the given
 * function.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

class BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(
    private val contentType: (item: BookmarkListItem) -> Any?,
    private val items: List<BookmarkListItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
