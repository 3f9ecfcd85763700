/*
 * Turns a soon-in-sales tile's favourite click into a view model call. The block, tab and slider
 * view model are fixed when the object is built, and only the clicked tile varies between calls.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

internal class FavouriteToggleLambda(
    private val block: ContentBlockSoonInSalesArtSlider,
    private val tab: HomeTab,
    private val viewModel: PreorderArtsSliderViewModel,
) : (
        ArtSliderTileItem,
    ) -> Unit {
    override fun invoke(item: ArtSliderTileItem) {
        // Adds the tab's internal source and the block's content URL, and always passes null as
        // the third argument.
        viewModel.onFavouriteToggleClick(item, tab.sourceInternal, null, block.contentUrl)
    }
}
