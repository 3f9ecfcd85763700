/*
 * Draws the home-page block of queries searched today and ties it to a view model that loads and
 * tracks the block's state. SearchedTodayBlock gets the view model from a Koin scope named by the
 * block id, collects its state in a lifecycle-aware way, starts the first load once per view
 * model, and maps each state to a shimmer, to nothing, or to the loaded layout.
 * SearchedTodayBlockLayout puts the loaded content in a visibility wrapper that reports to the
 * view model when the block is fully on screen.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * Entry point for the block; parentBoundsProvider may return null, and the layout below turns that
 * into an empty rectangle before visibility is measured.
 */
@Composable
internal fun SearchedTodayBlock(
    modifier: Modifier = Modifier,
    contentBlock: ContentBlockSearchedToday,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect?,
    onItemClick: (String) -> Unit,
) {
    // The view model lives in the block's own Koin scope and is keyed by the block
    koinViewModel<SearchedTodayBlockViewModel>(
        scope = rememberKoinScope(
            getKoin().getOrCreateScope(
                contentBlock.id,
                StringQualifier("content_block_slider_scope")
            )
        ),
        key = contentBlock.hashCode().toString()
    ).let { viewModel ->
            val state by viewModel.state.collectAsStateWithLifecycle()

            // Keyed on the view model, so a changed contentBlock with a new view model loads again.
            LaunchedEffect(viewModel) { viewModel.firstLoad(contentBlock) }

            // The 16 dp padding applies in every state, so even the error and empty branches,
            // which draw nothing inside, leave a Box at least 32 dp tall and wide.
            Box(
                Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Copying the delegated state into a local gives the when one value read once per
                // recomposition, which the branches can then check by type.
                when (val currentState = state) {
                    is InitialState,
                    is LoadingBlock,
                    is StartLoadingDataState,
                    is StartPaginationState ->
                        SearchedTodayBlockListShimmer()
                    is ErrorBlock,
                    is EmptyDataBlock -> Unit
                    is LoadedBlock<*> -> {
                        // Only the LoadedBlock class is checked at runtime, because its type
                        // argument is erased; the content is read as SearchedTodayLoadedState on
                        // the basis that this view model emits loaded blocks only with that
                        // content.
                        SearchedTodayBlockLayout(
                            viewModel = viewModel,
                            contentBlock = contentBlock,
                            homeTab = homeTab,
                            parentBoundsProvider = parentBoundsProvider,
                            modifier = modifier,
                            loadedBlock = currentState
                                as LoadedBlock<BlockLoadedState.SearchedTodayLoadedState>,
                            onItemClick = onItemClick
                        )
                    }
                }
            }
        }
}

/**
 * Draws the loaded state and, on full visibility, reports the block and tab back through the same
 * view model that produced the state.
 */
@Composable
private fun SearchedTodayBlockLayout(
    viewModel: SearchedTodayBlockViewModel,
    contentBlock: ContentBlockSearchedToday,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect?,
    modifier: Modifier,
    loadedBlock: LoadedBlock<BlockLoadedState.SearchedTodayLoadedState>,
    onItemClick: (String) -> Unit,
) {
    // When the wrapper sees the block fully visible it calls onBlockVisible with the current block
    // and tab; a null parent bound becomes Rect.Zero.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = { viewModel.onBlockVisible(contentBlock, homeTab) },
        parentBoundsProvider = { parentBoundsProvider() ?: Rect.Zero },
    ) {
        // If the loaded list is empty, nothing is drawn inside the wrapper, not even the title, so
        // only the outer padding remains on screen.
        val stateList = loadedBlock.content.items
        // An empty list still draws the title; the loaded state always holds at least one query.
        if (stateList.isNotEmpty()) {
            // The caller's modifier is applied only to the loaded column, not to the padded Box
            // around every state. The content draws the title and the flow of clickable queries.
            SearchedTodayContentLambda(
                modifier = modifier.fillMaxWidth(),
                contentBlock = contentBlock,
                loadedBlock = loadedBlock,
                onItemClick = onItemClick,
                viewModel = viewModel,
                tab = homeTab,
            ).invoke()
        }
    }
}
