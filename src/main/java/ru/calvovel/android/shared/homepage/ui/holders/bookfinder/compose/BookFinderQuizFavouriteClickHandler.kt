/*
 * Turns a favourite-toggle tap on a slider tile into a view model call. It is bound at
 * construction to one home tab and one quiz content block, so it can be passed wherever an
 * (ArtSliderTileItem) -> Unit callback is expected.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

class BookFinderQuizFavouriteClickHandler(
    private val viewModel: BookFinderQuizViewHolderViewModel,
    private val homeTab: HomeTab,
    private val contentBlock: ContentBlockBookFinderQuiz,
) : (ArtSliderTileItem) -> Unit {
    override fun invoke(item: ArtSliderTileItem) {
        // Each toggle carries the tab's sourceInternal and the block's contentUrl; no extra event
        // params are sent from here.
        viewModel.onFavouriteToggleClick(
            item = item,
            sourceInternal = homeTab.sourceInternal,
            extraParamsForFavoriteEvent = null,
            contentUrl = contentBlock.contentUrl,
        )
    }
}
