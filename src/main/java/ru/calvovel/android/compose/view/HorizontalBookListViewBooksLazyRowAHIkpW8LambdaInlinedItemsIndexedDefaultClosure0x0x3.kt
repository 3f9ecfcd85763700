package ru.calvovel.android.compose.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

/**
 * Composable content function for rendering each book item in the lazy row.
 *
 * This function is invoked for each item when composing the [LazyRow]. It provides
 * the [BookItem] composable with the relevant item data, its position in the list,
 * and any associated callbacks for interaction (click, action, and secondary action).
 */
class HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x3(
    private val items: List<ArtSliderTileItem>,
    private val itemWidth: Dp,
    private val onBookItemClick: (item: ArtSliderTileItem, position: Int) -> Unit,
    private val onItemAction: ((ArtSliderTileItem) -> Unit)?,
    private val onItemSecondaryAction: ((ArtSliderTileItem) -> Unit)?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // The click lambda is rebuilt only when the callback, item or index changes, so BookItem
        // sees a stable onClick across recompositions.
        val onClick = remember(onBookItemClick, item, index) {
            { onBookItemClick(item, index) }
        }
        // The action callbacks are passed through unchanged, including null, so BookItem decides
        // what a null action means.
        BookItem(
            item = item,
            width = itemWidth,
            onClick = onClick,
            onFavouriteClick = onItemAction,
            onLongTap = onItemSecondaryAction
        )
    }
}
