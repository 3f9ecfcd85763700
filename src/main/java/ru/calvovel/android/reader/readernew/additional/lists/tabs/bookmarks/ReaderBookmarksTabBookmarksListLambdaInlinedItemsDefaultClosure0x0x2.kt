/*
 * Adapts a per-bookmark function into an index-based one. invoke reads list[index] and applies the
 * function, so index must be a valid position in list.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

internal class ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x2(
    private val function: (BookmarkUiModel) -> Any,
    private val list: List<BookmarkUiModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = function(list[index])
}
