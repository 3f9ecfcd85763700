/*
 * Turns a tap on a soon-in-sales tile into an openBook call on the slider view model. The tile,
 * its slider position, the fixed tab and the fixed block are all forwarded unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

internal class OpenBookLambda(
    private val block: ContentBlockSoonInSalesArtSlider,
    private val tab: HomeTab,
    private val viewModel: PreorderArtsSliderViewModel,
) : (
        ArtSliderTileItem, Int,
    ) -> Unit {
    override fun invoke(
        item: ArtSliderTileItem,
        position: Int,
    ) {
        // Position comes straight from the caller, which is the index that PreorderBooksRowLambda
        // hands to each tile.
        viewModel.openBook(item, position, tab, block)
    }
}
