/*
 * Shows one switchable-tabs slider block of the home page, driven by its own view model from Koin.
 * SwitchableArtSliderBlock gets the view model, collects its state and chooses what to draw:
 * nothing for empty data, a retry error, a shimmer while any loading state lasts, or the loaded
 * slider. The loaded path wraps the slider in a visibility tracker that reports the block as
 * shown. It sends tab, list and book clicks back to the view model together with the home tab.
 * When the effect is disposed, the view model's analytics-sent flag is cleared.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ErrorBlockWithTitle
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabs
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@Composable
fun SwitchableArtSliderBlock(
    contentBlock: ContentBlockSwitchableTabsSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    // The Koin scope is found or created by contentBlock.id under one fixed qualifier, so blocks
    // with the same id share a scope. The view model key comes from contentBlock.hashCode(), so
    // blocks with equal hash codes in the same store get the same view model.
    val viewModel: SwitchableArtSliderViewHolderViewModel = koinViewModel(
        key = contentBlock.hashCode().toString(),
        scope = rememberKoinScope(
            getKoin().getOrCreateScope(
                contentBlock.id,
                StringQualifier("content_block_slider_scope")
            )
        )
    ) {
        // The block reaches the view model only as a creation parameter. When a view model already
        // exists for this key, it is reused, and a newer contentBlock is not passed in again.
        parametersOf(contentBlock)
    }
    // Collection pauses while the lifecycle is below STARTED, so vmState keeps its last value
    // while in the background.
    val vmState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so its result is disposed when the view model changes or the
    // block leaves.
    DisposableEffect(viewModel) {
        // This effect does nothing on entry. Its disposal result clears the view model's
        // analytics-sent flag.
        SwitchableArtSliderBlockSwitchableArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }
    // EmptyDataBlock draws nothing, so the block takes no space in the list.
    when (val blockState = vmState) {
        is EmptyDataBlock -> Unit

        is ErrorBlock -> {
            // The error and loading views share the 390dp height, so switching between them keeps
            // the block's height unchanged.
            ErrorBlockWithTitle(
                modifier = Modifier
                    .height(height = 390.dp)
                    .fillMaxWidth(),
                title = contentBlock.title,
                onCLick = { viewModel.onRetryCLick() }
            )
        }

        is InitialState, is StartLoadingDataState, is StartPaginationState, is LoadingBlock -> {
            // All four loading-like states, including the start of pagination, show the same
            // shimmer with the block's title and subtitle.
            Box(
                modifier = Modifier
                    .height(height = 390.dp)
                    .background(color = MaterialTheme.colorScheme.getBackgroundAccentNew())
                    .padding(top = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                SliderShimmerWithTopTabs(
                    sliderTitle = contentBlock.title,
                    subtitle = contentBlock.subTitle
                )
            }
        }

        is LoadedBlock<*> -> {
            // The type argument of LoadedBlock is erased at runtime, so this branch accepts any
            // LoadedBlock. The cast relies on this view model emitting only the slider loaded
            // state.
            @Suppress("UNCHECKED_CAST")
            val state = blockState as LoadedBlock<BlockLoadedState.SwitchableArtSliderLoadedState>
            SwitchableArtSliderLoaded(viewModel, contentBlock, homeTab, parentBoundsProvider, state)
        }
    }
}

/**
 * parentBoundsProvider is passed unchanged to the visibility wrapper, which decides when the block
 * counts as fully visible.
 */
@Composable
fun SwitchableArtSliderLoaded(
    viewModel: SwitchableArtSliderViewHolderViewModel,
    contentBlock: ContentBlockSwitchableTabsSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    vmState: LoadedBlock<BlockLoadedState.SwitchableArtSliderLoadedState>
) {
    VisibilityAwareItemWrapper(
        // The view model sends the block's show statistics once (it keeps the sent flag).
        onBecameFullyVisible = { viewModel.onBlockVisible(contentBlock, homeTab) },
        parentBoundsProvider = parentBoundsProvider
    ) {
        SwitchableArtSliderLoadedContent(vmState, contentBlock, viewModel, homeTab)
    }
}

/**
 * The loaded slider: tabs and the arts of the selected tab; every click goes to the view model.
 */
@Composable
private fun SwitchableArtSliderLoadedContent(
    vmState: LoadedBlock<BlockLoadedState.SwitchableArtSliderLoadedState>,
    contentBlock: ContentBlockSwitchableTabsSlider,
    viewModel: SwitchableArtSliderViewHolderViewModel,
    homeTab: HomeTab,
) {
    // Each callback closes over homeTab or contentBlock, so the view model gets the context for
    // each action. The view model owns lazyListState, so the slider's scroll position lasts as
    // long as the view model, not just this composition.
    SwitchableArtSlider(
        content = vmState.content.switchableArtSliderContent,
        title = contentBlock.title,
        subTitle = contentBlock.subTitle,
        onTabClick = { tabId -> viewModel.onTabClick(tabId, homeTab) },
        onAllBooksClick = { titleClick -> viewModel.openList(contentBlock, homeTab, titleClick) },
        onBookItemClick = { item, position -> viewModel.openBook(item, position, homeTab, contentBlock) },
        lazyListState = viewModel.lazyListState,
    )
}
