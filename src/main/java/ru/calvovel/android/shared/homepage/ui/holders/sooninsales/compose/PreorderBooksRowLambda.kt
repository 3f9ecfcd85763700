/*
 * Fills a lazy row with one PreorderBookItem per book. The three click callbacks are passed
 * unchanged to every tile. Each tile's index in the list is passed to it as its position, and that
 * value reaches onBookOpen.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import kotlinx.collections.immutable.ImmutableList

import app.lambdas3.RalvaNoInputCodeDefinition
import ru.calvovel.android.slider.ArtSliderTileItem

internal class PreorderBooksRowLambda(
    private val books: ImmutableList<ArtSliderTileItem>,
    private val onFavouriteClick: (ArtSliderTileItem) -> Unit,
    private val onBookOpen: (ArtSliderTileItem, Int) -> Unit,
    private val onDetailsClick: (ArtSliderTileItem) -> Unit,
) : (
        LazyListScope,
    ) -> Unit {
    /**
     * Called with the row's LazyListScope. Each call adds items for the whole books list in list
     * order.
     */
    override fun invoke(scope: LazyListScope) {
        // Row content: one tile per book, keyed by index and item
        scope.itemsIndexed(books, key = RalvaNoInputCodeDefinition(18)) { index, item ->
            PreorderBookItem(
                book = item,
                position = index,
                onFavouriteClick = onFavouriteClick,
                onBookOpen = onBookOpen,
                onDetailsClick = onDetailsClick,
            )
        }
    }
}
