package ru.calvovel.android.slider.compose

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

internal class PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x2(
    private val items: List<ArtSliderTileItem>,
) : (Int) -> Any? {
    /**
     * This returns null for every index, so all tiles share one content type and Compose can reuse
     * any tile's slot for any other.
     */
    override fun invoke(index: Int): Any? {
        // All items share one content type; the lookup only validates the index
        items[index]
        return null
    }
}
