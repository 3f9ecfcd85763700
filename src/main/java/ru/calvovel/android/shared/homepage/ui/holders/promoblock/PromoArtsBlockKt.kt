/*
 * Renders one home-page promo slider block from the state of a view model tied to that block. A
 * Koin scope keyed by the block id supplies the view model, loading starts on entry, and state is
 * collected with lifecycle awareness. Each state maps to nothing, a shimmer placeholder, a
 * retryable error, or the loaded slider with visibility tracking.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ErrorBlockWithTitle
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@Composable
fun PromoArtsBlock(
    contentBlock: ContentBlockPromoBlockSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    // The scope id is the block id plus a fixed qualifier, so blocks with equal ids share one
    // scope.
    val contentBlockArtsScope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )
    // The key is the block's hashCode, so within that scope a block with a different hash gets its
    // own view model.
    val viewModel: PromoBlockArtSliderViewHolderViewModel =
        koinViewModel(scope = contentBlockArtsScope, key = contentBlock.hashCode().toString())
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed by the view model, this runs once per entry into composition and again when a changed
    // block brings a new view model; leaving and re-entering loads again.
    LaunchedEffect(viewModel) {
        viewModel.loadArts(contentBlock)
    }

    // When the composition leaves or the view model changes, the returned handle resets the view
    // model's analytics flag.
    DisposableEffect(viewModel) { PromoArtsBlockPromoArtsBlockLambdaInlinedOnDisposeClosure1x0x1(viewModel) }

    // Empty data and start of pagination render nothing, so the block takes no space.
    when (val state = state) {
        is EmptyDataBlock -> {
            // блок не отображается, если нет данных
        }

        is ErrorBlock -> {
            // Fixed 450 dp height; retry calls loadArts again with the same block.
            ErrorBlockWithTitle(
                modifier = Modifier
                    .height(450.dp)
                    .fillMaxWidth(),
                title = contentBlock.title,
                onCLick = { viewModel.loadArts(contentBlock) }
            )
        }

        is InitialState, is StartLoadingDataState, is LoadingBlock -> {
            // All three pre-data states show the same placeholder with the block title.
            PromoBlockShimmerPlaceholder(contentBlock.title)
        }

        is StartPaginationState -> {
            // do nothing
        }

        is LoadedBlock<*> -> {
            // LoadedBlock's type argument is erased, so the match is on LoadedBlock<*> and the
            // cast gives the payload type the slider expects.
            @Suppress("UNCHECKED_CAST")
            PromoBlockLoadedState(
                viewModel,
                contentBlock,
                homeTab,
                parentBoundsProvider,
                state as LoadedBlock<BlockLoadedState.PromoBlockLoadedState>
            )
        }
    }
}

@Composable
fun PromoBlockLoadedState(
    viewModel: PromoBlockArtSliderViewHolderViewModel,
    contentBlock: ContentBlockPromoBlockSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    loadedBlock: LoadedBlock<BlockLoadedState.PromoBlockLoadedState>
) {
    // The visibility callback passes the block and tab to the view model, measured against the
    // parent bounds provider.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = { viewModel.onBlockVisible(contentBlock, homeTab) },
        parentBoundsProvider = parentBoundsProvider
    ) {
        PromoBlockLayoutSelector.SliderContent(
            viewModel = viewModel,
            contentBlock = contentBlock,
            loadedArtsState = loadedBlock,
            homeTab = homeTab
        )
    }
}
