/*
 * Draws a home-page tabs slider block, with its view model obtained through Koin. The view model
 * is scoped to the block's id and keyed by the block's hash code. The view model's state flow
 * chooses what is drawn: nothing for empty data, an error panel with retry, a shimmer for initial,
 * loading and pagination states, or the loaded slider. One LazyListState, started from the view
 * model's saved index and offset, is shared by the disposal effect and the loaded slider, so the
 * position saved on dispose is the one the user scrolled. The loaded slider reports full
 * visibility and sends tab, item, favourite and list clicks to the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import ru.calvovel.android.core.models.domain.ContentType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ErrorBlockWithTitle
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabs
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * parentBoundsProvider is only passed through to the loaded state, where it feeds the visibility
 * check.
 */
@Composable
fun DynamicSwitchableTabsArtSliderBlock(
    contentBlock: ContentBlockDynamicSwitchableTabsSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect?
) {
    // The view model receives the content block as its construction parameter
    val parameters: ParametersDefinition = remember(contentBlock) { { parametersOf(contentBlock) } }

    // Every slider block shares this qualifier, while the scope id is the block's own id, so
    // getOrCreateScope returns the existing scope when the same block is composed again and a new
    // one for each other block.
    val blockScopeId = "content_block_slider_scope"
    val scope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier(blockScopeId))
    )
    // Used as the view model key inside that scope: a contentBlock with the same hash code gets
    // the existing instance, and a different hash code gets a separate one.
    val uniqueKey = contentBlock.hashCode().toString()

    val viewModel = koinViewModel<DynamicSwitchableTabsArtSliderBlockViewModel>(
        key = uniqueKey,
        scope = scope,
        parameters = parameters
    )
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED; the last
    // collected value stays in state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The saved index and offset are read only when the list state is first created, so later
    // changes to them do not move a list that already exists.
    val listState =
        rememberLazyListState(viewModel.savedIndex, viewModel.savedOffset)

    // Keyed on the view model, so the dispose runs when the block leaves composition or the view
    // model changes, not on each state change.
    DisposableEffect(viewModel) {
        // The result object holds this same listState, so dispose records the position of the list
        // the user actually scrolled.
        DynamicSwitchableTabsArtSliderBlockDynamicSwitchableTabsArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1(
            viewModel,
            listState
        )
    }

    // The state is copied to a local so the branches can smart-cast it. EmptyDataBlock draws
    // nothing, so the block takes up no space.
    when (val blockState = state) {
        is EmptyDataBlock -> {
        }

        is ErrorBlock -> {
            // The 18dp top padding plus the 372dp height gives 390dp, the same as the shimmer box
            // below, so switching between the error and loading states keeps the block's height.
            ErrorBlockWithTitle(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .height(372.dp)
                    .fillMaxWidth(),
                title = contentBlock.title,
                onCLick = viewModel::onRetryClick
            )
        }

        is InitialState,
        is StartLoadingDataState,
        is StartPaginationState,
        is LoadingBlock
        -> {
            Box(
                modifier = Modifier.Companion.height(390.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                SliderShimmerWithTopTabs(contentBlock.title, contentBlock.subTitle)
            }
        }

        is LoadedBlock<*> -> {
            // The type argument can't be checked at runtime; the cast only gives content the
            // loaded-state type that the call below expects.
            val loaded = blockState as LoadedBlock<BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState>
            SwitchableArtSliderLoadedState(
                viewModel = viewModel,
                contentBlock = contentBlock,
                homeTab = homeTab,
                parentBoundsProvider = parentBoundsProvider,
                loadedBlock = loaded,
                listState = listState
            )
        }

    }
}

/**
 * Wraps the slider in a visibility tracker and turns each user action into a view model call,
 * passing the home tab or the block's content URL where the call needs them.
 */
@Composable
fun SwitchableArtSliderLoadedState(
    viewModel: DynamicSwitchableTabsArtSliderBlockViewModel,
    contentBlock: ContentBlockDynamicSwitchableTabsSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect?,
    loadedBlock: LoadedBlock<BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState>,
    listState: LazyListState
) {
    // This scope is cancelled when the loaded slider leaves composition, for example when the
    // state goes back to loading, which stops any tab switch that is still scrolling.
    val coroutineScope = rememberCoroutineScope()
    // The callback is rebuilt only when the block, view model or tab changes. A null parent bounds
    // falls back to Rect.Zero.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = remember(contentBlock, viewModel, homeTab) {
            {
                viewModel.onBlockVisible(
                    contentBlock = contentBlock,
                    homeTab = homeTab
                )
            }
        },
        parentBoundsProvider = { parentBoundsProvider() ?: Rect.Zero }
    ) {
        // The tabs row and the book list of the selected tab; a tab click scrolls the list back
        // to its start, then selects the tab.
        DynamicSwitchableTabsArtSlider(
            content = loadedBlock.content.switchableArtSliderContent,
            title = contentBlock.title,
            subTitle = contentBlock.subTitle,
            onTabClick = { id ->
                coroutineScope.launch(
                    block = DynamicSwitchableTabsArtSliderBlockSwitchableArtSliderLoadedStateClosure2x1x1x1(
                        listState,
                        viewModel,
                        id,
                        homeTab
                    )
                )
            },
            onItemLongClick = { item ->
                viewModel.onLongTap(item, ContentType.NONE, contentBlock.contentUrl)
            },
            onFavouriteClick = { item ->
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onAllBooksClick = { viewModel.openList(homeTab) },
            onBookItemClick = { item, position -> viewModel.openBook(item, position, homeTab, contentBlock) },
            lazyListState = listState,
        )
    }
}
