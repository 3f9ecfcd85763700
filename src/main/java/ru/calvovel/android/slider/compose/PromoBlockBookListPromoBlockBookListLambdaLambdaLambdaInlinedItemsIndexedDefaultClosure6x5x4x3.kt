/*
 * Renders the tile at one position of the lazy row as an ExtendedBookItem. It passes the favourite
 * callback straight through and wraps the book-click and read-or-listen callbacks so each also
 * carries the item and its index.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.SliderReadButtonType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x3(
    private val items: List<ArtSliderTileItem>,
    private val onFavouriteClick: (ArtSliderTileItem) -> Unit,
    private val onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    private val onReadOrListenClick: (BookInfoDomain, SliderReadButtonType, Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Each wrapper is remembered under its callback, item and index, so recomposition with the
        // same three reuses the same instance instead of building a new one each time.
        ExtendedBookItem(
            item,
            onFavouriteClick,
            remember(onBookItemClick, item, index) {
                BookItemClickAction(
                    onBookItemClick,
                    item,
                    index
                )
            },
            remember(onReadOrListenClick, item, index) {
                ReadOrListenClickAction(
                    onReadOrListenClick,
                    item,
                    index
                )
            },
        )
    }
}
