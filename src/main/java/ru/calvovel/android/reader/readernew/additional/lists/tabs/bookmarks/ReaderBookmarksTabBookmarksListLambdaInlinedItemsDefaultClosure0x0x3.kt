/*
 * Works the same way as the non-null index adapter, except that the function and its result may be
 * null. index must lie within list.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

internal class ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x3(
    private val function: (BookmarkUiModel) -> Any?,
    private val list: List<BookmarkUiModel>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function(list[index])
}
