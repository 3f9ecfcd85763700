/*
 * Maps an index to the runtime class of the item stored there, such as Book or Footer.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import kotlin.reflect.KClass

class BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x3(
    private val items: List<BookListItem>,
) : (Int) -> KClass<out BookListItem> {
    override fun invoke(index: Int): KClass<out BookListItem> = items[index]::class
}
