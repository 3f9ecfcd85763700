/*
 * Turns a slider tile click, given as the tile and its index, into a call to the view model's
 * openBook.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * The block and tab are fixed per instance, so every click it forwards carries the same pair.
 */
class ArtSliderBookClickHandler(
    private val block: ContentBlockSlider,
    private val homeTab: HomeTab,
    private val viewModel: ArtSliderHolderViewModel
) : (ArtSliderTileItem, Int) -> Unit {

    override fun invoke(item: ArtSliderTileItem, index: Int) {
        viewModel.openBook(item, index, homeTab, block)
    }
}
