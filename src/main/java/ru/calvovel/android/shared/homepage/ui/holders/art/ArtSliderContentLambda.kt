package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * Returns composable content for an already loaded block. Its casts assume the content is
 * ArtSliderLoadedState.
 */
internal fun artSliderLoadedContent(
    viewModel: ArtSliderHolderViewModel,
    block: ContentBlockSlider,
    loadedBlock: LoadedBlock,
    homeTab: HomeTab,
    listState: LazyListState,
): @Composable () -> Unit = {
    val modifier = Modifier.onFirstVisible {
        // Fires only the first time the slider becomes visible, so loading is lazy rather than
        // tied to binding.
        viewModel.loadArtsIfNeeded()
    }
    HorizontalBookListView(
        modifier = modifier,
        title = block.titleRes?.let { stringResource(it) } ?: block.title,
        subTitle = block.subTitle,
        artTiles = (loadedBlock.content as BlockLoadedState.ArtSliderLoadedState).artList,
        onActionTile = {
            viewModel.action(
                it,
                homeTab,
                block.id
            )
        },
        onLongClickItem = {
            viewModel.contextMenuItemClick(
                it,
                homeTab,
                block.id
            )
        },
        onBookmarkAction = { itemId, isInBookmarks ->
            viewModel.bookmarkAction(
                itemId,
                isInBookmarks,
                homeTab,
                block.id
            )
        },
        onArtCardShown = { viewModel.onArtCardShown(it, block.id) },
        lazyListState = listState,
    )
}
