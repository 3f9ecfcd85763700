/*
 * Composes one book tile for each lazy-row index, handing the stored width, callbacks and
 * showDetails (as the price flag) to BookItem.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import ru.calvovel.android.slider.ArtSliderTileItem

internal class HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x3(
    private val items: List<ArtSliderTileItem>,
    private val coverWidth: Dp,
    private val onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    private val onFavouriteClick: (ArtSliderTileItem) -> Unit,
    private val onLongTap: (ArtSliderTileItem) -> Unit,
    private val showDetails: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        // The index stays within range because the row's count is items.size of this same list.
        val item = items[index]
        // The action is remembered against the callback, item and index, so a new BookClickAction
        // is built only when one of them changes and onClick stays the same object across
        // recompositions.
        val onClick = remember(onBookItemClick, item, index) {
            BookClickAction(onBookItemClick, item, index)
        }
        BookItem(
            item = item,
            width = coverWidth,
            onClick = onClick,
            onFavouriteClick = onFavouriteClick,
            onLongTap = onLongTap,
            showPrice = showDetails,
        )
    }
}
