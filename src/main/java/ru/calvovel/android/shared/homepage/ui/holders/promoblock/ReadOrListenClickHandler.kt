/*
 * Forwards a read-or-listen button press on a slider tile to the view model. It passes the tile,
 * the button type that was pressed and the tile's index, together with the home tab and promo
 * block captured at construction.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType

class ReadOrListenClickHandler(
    private val viewModel: PromoBlockArtSliderViewHolderViewModel,
    private val homeTab: HomeTab,
    private val promoBlock: ContentBlockPromoBlockSlider
) : Function3<ArtSliderTileItem, SliderReadButtonType, Int, Unit> {
    override fun invoke(
        bookInfo: ArtSliderTileItem,
        type: SliderReadButtonType,
        index: Int
    ) {
        viewModel.readOrListenBookClick(bookInfo, type, index, homeTab, promoBlock)
    }
}
