/*
 * Builds a composable lambda that draws one loaded art slider block with HorizontalBookListView.
 * Each title and tile callback is forwarded to the holder's view model, together with the block
 * and home tab captured here. The caller's list state drives the scroll position. The loaded
 * block's content must be a BlockLoadedState.ArtSliderLoadedState, or the cast throws
 * ClassCastException when the lambda composes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * Nothing composes until the returned lambda is invoked. The title prefers the string resource
 * when titleRes is set, and falls back to the block's raw title otherwise. Long taps pass
 * ContentType.NONE when the block has no content type.
 */
internal fun artSliderLoadedContent(
    viewModel: ArtSliderHolderViewModel,
    block: ContentBlockSlider,
    loadedBlock: LoadedBlock<*>,
    homeTab: HomeTab,
    listState: LazyListState,
): @Composable () -> Unit = {
    val modifier = Modifier.onFirstVisible {
        // Fires only the first time the slider becomes visible: the block reports its first
        // rendered tiles, as the view holder does once the content is laid out.
        viewModel.onRecyclerItemsRender()
    }
    HorizontalBookListView(
        modifier = modifier,
        title = block.titleRes?.let { stringResource(it) } ?: block.title,
        subtitle = block.subTitle,
        items = (loadedBlock.content as BlockLoadedState.ArtSliderLoadedState).artList,
        onAllBooksClick = { titleClick ->
            viewModel.openList(
                block,
                homeTab,
                titleClick
            )
        },
        onFavouriteClick = {
            viewModel.onFavouriteToggleClick(it, homeTab.sourceInternal, null, block.contentUrl)
        },
        onBookItemClick = { item, position ->
            viewModel.openBook(
                item,
                position,
                homeTab,
                block
            )
        },
        onLongTap = { item ->
            viewModel.onLongTap(item, block.contentType ?: ContentType.NONE, block.contentUrl)
        },
        lazyListState = listState,
    )
}
