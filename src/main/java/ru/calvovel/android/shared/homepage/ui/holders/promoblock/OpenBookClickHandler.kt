/*
 * Forwards a tap on a slider tile to the view model's openBook call, adding the home tab and promo
 * block fixed at construction so that a callback taking only the tile and its index still carries
 * that context.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.slider.ArtSliderTileItem

class OpenBookClickHandler(
    private val viewModel: PromoBlockArtSliderViewHolderViewModel,
    private val homeTab: HomeTab,
    private val promoBlock: ContentBlockPromoBlockSlider
) : Function2<ArtSliderTileItem, Int, Unit> {
    override fun invoke(
        item: ArtSliderTileItem,
        index: Int
    ) {
        viewModel.openBook(item, index, homeTab, promoBlock)
    }
}
