/*
 * Draws the tile at one position of the row, casting the stored item to ArtSliderTileItem and
 * wrapping the row-level click so that it also reports the index.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import ru.calvovel.android.slider.ArtSliderTileItem

// Draws one book of the row.
class CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x3(
    val items: List<Any>,
    val itemWidth: Dp,
    val onBookItemClick: (bookItem: ArtSliderTileItem, index: Int) -> Unit,
    val onFavouriteClick: (bookItem: ArtSliderTileItem) -> Unit,
    val onLongTap: (bookItem: ArtSliderTileItem) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        // An index outside items throws first; any element that is not an ArtSliderTileItem fails
        // this cast.
        val item = items[index] as ArtSliderTileItem
        // The favourite and long-tap callbacks are passed as they are and receive only the item.
        CompactBookItem(
            item,
            itemWidth,
            { onBookItemClick.invoke(item, index) },
            onFavouriteClick,
            onLongTap
        )
    }
}
