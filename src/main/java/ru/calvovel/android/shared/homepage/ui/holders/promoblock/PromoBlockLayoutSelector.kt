package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.runtime.Composable
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * Picks the layout of a loaded promo block: the titled row of promo books, every click handled by
 * the block's view model.
 */
internal object PromoBlockLayoutSelector {

    @Composable
    fun SliderContent(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        contentBlock: ContentBlockPromoBlockSlider,
        loadedArtsState: LoadedBlock<BlockLoadedState.PromoBlockLoadedState>,
        homeTab: HomeTab,
    ) {
        PromoBlockBookList(
            title = contentBlock.title,
            items = loadedArtsState.content.promoArtList,
            onFavouriteClick = { item ->
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onBookItemClick = OpenBookClickHandler(viewModel, homeTab, contentBlock),
            onReadOrListenClick = ReadOrListenClickHandler(viewModel, homeTab, contentBlock),
        )
    }
}
