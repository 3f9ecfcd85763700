/*
 * Renders one art slider block on the home page, choosing the UI from the state flow of a view
 * model that Koin resolves in a scope named by the block id. Loading starts once per view model
 * instance. Loaded content is wrapped so the view model learns when the block is fully visible
 * within the parent bounds. When the effect is disposed, the view model's analytics-sent flag is
 * cleared.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@Composable
fun ArtsSliderBlock(
    contentBlock: ContentBlockSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    lazyListState: LazyListState,
) {
    // getOrCreateScope reuses an existing scope for the same block id, so blocks that share an id
    // resolve in one shared scope.
    val scope = rememberKoinScope(getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope")))
    // The key comes from contentBlock.hashCode(), so a block whose hash changes gets another view
    // model instance, which also restarts both effects keyed on it.
    val viewModel: ArtSliderHolderViewModel = koinViewModel(
        key = contentBlock.hashCode().toString(),
        scope = scope
    )
    // Collection follows the lifecycle, so state updates are not collected while the lifecycle is
    // below the started state.
    val lifecycleState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, loading starts once per view model, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadArts(contentBlock)
    }

    // Disposal runs when the view model changes or the block leaves composition, and calls
    // setIsAnalyticsWasSent(false).
    DisposableEffect(key1 = viewModel) {
        ArtSliderBlockArtsSliderBlockLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }

    // Empty and pagination states render nothing, and the error state retries by calling loadArts
    // again.
    when (val state = lifecycleState) {
        is InitialState,
        is StartLoadingDataState,
        is LoadingBlock -> {
            // The three pre-load states share one shimmer that already shows the block's title and
            // subtitle.
            HorizontalBookListShimmer(title = contentBlock.title, subtitle = contentBlock.subTitle)
        }

        is LoadedBlock -> {
            ArtSliderLoadedBlock(
                viewModel = viewModel,
                contentBlock = contentBlock,
                homeTab = homeTab,
                parentBoundsProvider = parentBoundsProvider,
                block = state,
                lazyListState = lazyListState
            )
        }
        is ErrorBlock -> SliderErrorBlock(title = contentBlock.title, onCLick = { viewModel.loadArts(contentBlock) })
        is EmptyDataBlock -> {}
        is StartPaginationState -> {}
    }
}

@Composable
private fun ArtSliderLoadedBlock(
    viewModel: ArtSliderHolderViewModel,
    contentBlock: ContentBlockSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    block: LoadedBlock<BlockLoadedState.ArtSliderLoadedState>,
    lazyListState: LazyListState
) {
    // onBlockVisible receives both the block and the tab.
    VisibilityAwareItemWrapper(
        parentBoundsProvider = parentBoundsProvider,
        onBecameFullyVisible = { viewModel.onBlockVisible(contentBlock, homeTab) }
    ) {
        // artSliderLoadedContent returns a composable lambda, which is invoked at once as the
        // wrapper's content.
        artSliderLoadedContent(
            viewModel = viewModel,
            block = contentBlock,
            loadedBlock = block,
            homeTab = homeTab,
            listState = lazyListState
        ).invoke()
    }
}
