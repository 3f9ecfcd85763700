/*
 * Adapts a slider tile click into the view model's openBook call, binding the tab and content
 * block fixed at construction so callers supply only the tile and its position; it fits wherever
 * an (ArtSliderTileItem, Int) -> Unit callback is expected.
 */
package homepage.sliders

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

class OpenSliderBookHandler(
    val viewModel: SwitchableArtSliderViewHolderViewModel,
    val tab: HomeTab,
    val contentBlock: ContentBlockSwitchableTabsSlider,
) : Function2<ArtSliderTileItem, Int, Unit> {
    operator override fun invoke(artSliderTileItem: ArtSliderTileItem, position: Int) { 
        viewModel.openBook(artSliderTileItem, position,tab,(contentBlock)) 
    }
}
