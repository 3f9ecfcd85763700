/*
 * Draws one tile of the promo row for the index the lazy row passes in, and binds that tile's
 * clicks to its item and index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.compose.ExtendedBookItem

/**
 * Every element of items must be an ArtSliderTileItem, and indices run from 0 to size minus 1,
 * matching the count the row was given.
 */
internal class PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x3(
    private val items: List<Any>,
    private val onFavouriteClick: (artSliderTileItem: ArtSliderTileItem) -> Unit,
    private val onBookItemClick: (artSliderTileItem: ArtSliderTileItem, position: Int) -> Unit,
    private val onReadOrListenClick: (artSliderTileItem: ArtSliderTileItem, sliderButtonType: SliderReadButtonType, position: Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Only index is used to choose the content; scope and changed are not read here.
     */
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val item = items[index] as ArtSliderTileItem
        // The favourite handler is passed through as is, while the other two are wrapped so that
        // they also carry item and index. Tapping the third tile, for example, calls
        // onBookItemClick(item, 2).
        ExtendedBookItem(
            item = item,
            onFavouriteClick = onFavouriteClick,
            onBookClick = {
                onBookItemClick.invoke(
                    item,
                    index
                )
            },
            onReadOrListenClick = { type: SliderReadButtonType ->
                onReadOrListenClick.invoke(
                    item,
                    type,
                    index
                )
            }
        )
    }
}
