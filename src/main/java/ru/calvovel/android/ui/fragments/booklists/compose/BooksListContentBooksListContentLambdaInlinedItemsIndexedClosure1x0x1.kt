/*
 * Adapts a key function taking an index and item into one taking only the index, by reading
 * items[index].
 */
package ru.calvovel.android.ui.fragments.booklists.compose

class BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x1(
    private val key: (Int, BookListItem) -> Any?,
    private val items: List<BookListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
