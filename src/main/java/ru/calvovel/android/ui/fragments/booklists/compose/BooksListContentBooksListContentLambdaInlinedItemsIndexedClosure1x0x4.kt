/*
 * Draws one grid cell chosen by index. A Book becomes an art cell with a formatted price and a
 * click handler, and a Footer becomes the list footer wired to callbacks.onLoadMore. The body runs
 * through callComposable with the composer passed in by the grid.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.di.callComposable
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCells
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferFormatter

class BooksListContentBooksListContentLambdaInlinedItemsIndexedClosure1x0x4(
    private val items: List<BookListItem>,
    private val context: Context,
    private val callbacks: BooksListCallbacks,
    private val priceFormatter: ComposePriceOfferFormatter,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val item = items[index]
        when (item) {
            is BookListItem.Book -> {
                val artContent = item.artContent
                // The formatted price is cached per item and context, so formatting runs again
                // only when either changes, not on every recomposition.
                val priceOffer = remember(item, context) {
                    priceFormatter.format(
                        item.priceOfferData,
                        context
                    )
                }
                // The handler is rebuilt only when callbacks, item or index change, so the art
                // cell gets the same handler instance across recompositions.
                val clickHandler = remember(callbacks, item, index) {
                    ArtCellClickHandler(
                        callbacks,
                        item,
                        index
                    )
                }

                XmlToComposeArtCells.ArtCell(
                    artContent,
                    priceOffer,
                    clickHandler,
                )
            }

            is BookListItem.Footer -> BooksListFooter(
                item.state,
                callbacks.onLoadMore,
            )
        }
    }
}
