/*
 * Adapts a per-item span function to the grid's (scope, index) shape. It looks up items[index] and
 * passes the item along with the scope and index, so an index outside the list throws.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x2(
    private val span: (LazyGridItemSpanScope, Int, BookListItem) -> GridItemSpan,
    private val items: List<BookListItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
