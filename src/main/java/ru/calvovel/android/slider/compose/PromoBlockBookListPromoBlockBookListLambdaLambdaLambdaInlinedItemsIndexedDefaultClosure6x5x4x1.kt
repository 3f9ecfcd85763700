/*
 * Adapts a key function of index and item into the index-only key lambda; the item lookup throws
 * for an index outside items.
 */
package ru.calvovel.android.slider.compose

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

internal class PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x1(
    private val key: (Int, ArtSliderTileItem) -> Any, private val items: List<ArtSliderTileItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
