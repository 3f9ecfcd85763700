/*
 * Adds the book list to a lazy grid as one indexed entry per element of items. It passes four
 * closures to the grid: a key, a span, a content type and a composable content. Each closure gets
 * the items list and looks up the element by index. The content closure also receives the context,
 * the callbacks and the price formatter it needs to draw each element.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferFormatter
import app.di.typed

class BooksListGridContent(
    val items: List<BookListItem>,
    val context: Context,
    val callbacks: BooksListCallbacks,
    val priceFormatter: ComposePriceOfferFormatter,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The lazy grid requires keys to be unique, so two elements with the same key make it
        // throw.
        val keyProvider: (Int, BookListItem) -> Any? = { _, item -> item.key }
        // For example, in a three-column grid maxLineSpan is 3, so the footer fills all three
        // cells of its row.
        val spanProvider: (LazyGridItemSpanScope, Int, BookListItem) -> GridItemSpan = { scope, _, item ->
            // The footer takes the whole row; every book takes one cell.
            if (item is BookListItem.Footer) GridItemSpan(scope.maxLineSpan) else GridItemSpan(1)
        }
        // Indexed items: key, span, content type and content each resolve the item by its index
        lazyGridScope.items(
            items.size,
            BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x1(keyProvider, items).typed(),
            BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x2(spanProvider, items),
            BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x3(items),
            composableLambdaInstance(
                -1942245546,
                true,
                BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x4(
                    items,
                    context,
                    callbacks,
                    priceFormatter
                )
            ).typed()
        )
    }
}
