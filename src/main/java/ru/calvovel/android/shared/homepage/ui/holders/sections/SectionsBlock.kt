/*
 * Renders a home-page block of section chips. SectionsBlock gets a per-block Koin scope and a view
 * model from it, collects the view model's state, starts firstLoad for the block, and picks
 * between nothing, a shimmer placeholder and the loaded content. In the loaded path the content
 * sits inside a visibility-aware wrapper that calls firstLoad again when the block becomes fully
 * visible. The loaded content shows the title above a wrapping row of chips, and each chip click
 * goes to the view model with the chip's position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleListBlockShimmer
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@Composable
fun SectionsBlock(
    contentBlock: ContentBlockSectionsList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // Each content block gets its own Koin scope, keyed by the block id
    val koin = getKoin()
    // getOrCreateScope reuses the scope already open for the same id and qualifier, so
    // recompositions and repeated blocks with that id share one scope.
    val scope = rememberKoinScope(
        koin.getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )
    // The key comes from the block's hashCode, so a block whose hash changes gets a separate view
    // model instance inside the same scope.
    val viewModel = koinViewModel<SectionsBlockViewModel>(
        key = "${contentBlock.hashCode()}",
        scope = scope,
    )
    // Collection pauses while the lifecycle is below STARTED, so state changes in the background
    // are picked up on return.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the block, so the load restarts, cancelling the previous effect, only when a
    // different (non-equal) block is passed.
    LaunchedEffect(contentBlock) {
        viewModel.firstLoad(contentBlock)
    }
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        // Copying state into a local lets the LoadedBlock branch smart-cast it; empty and error
        // states leave only the padded Box.
        when (val currentState = state) {
            is EmptyDataBlock, is ErrorBlock -> { }
            is InitialState, is LoadingBlock, is StartLoadingDataState, is StartPaginationState -> {
                SimpleListBlockShimmer()
            }
            is LoadedBlock -> {
                // The loaded content must be a SectionsListLoadedState here, since the cast throws
                // for any other type.
                sectionBlockLoadedState(viewModel,
                    contentBlock, homeTab, parentBoundsProvider,
                    loadedState = currentState.content as BlockLoadedState.SectionsListLoadedState,
                )
            }
        }
    }

}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun sectionBlockLayout(
    title: String,
    items: List<SectionListItem>,
    onItemClick: (Int, SectionListItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            modifier = Modifier,
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2,
        )
        LitresSpacer(16.dp)
        // Chips wrap onto new lines as width runs out, with 8dp gaps horizontally and between
        // lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // SectionItemsRowContent returns a function that is invoked with this FlowRow scope as
            // its receiver.
            SectionItemsRowContent(items, onItemClick)(this)
        }
    }
}

@Composable
fun sectionBlockLoadedState(
    viewmodel: SectionsBlockViewModel,
    contentBlock: ContentBlockSectionsList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    loadedState: BlockLoadedState.SectionsListLoadedState
) {
    // Loads the block once it becomes visible
    val visibilityLoader = remember(viewmodel, contentBlock, homeTab) {
        {
            // Launching in viewModelScope keeps the load running even if this item leaves
            // composition.
            viewmodel.viewModelScope.launch {
                viewmodel.firstLoad(contentBlock)
            }
        }
    }

    // The wrapper compares the item's bounds with the bounds from parentBoundsProvider to decide
    // full visibility.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = { visibilityLoader() },
        parentBoundsProvider = parentBoundsProvider,
    ) {
        sectionBlockLoadedContent(contentBlock, viewmodel, loadedState, homeTab)
    }
}

/**
 * The loaded sections: the block title and its chips; a chip click opens the section.
 */
@Composable
private fun sectionBlockLoadedContent(
    contentBlock: ContentBlockSectionsList,
    viewModel: SectionsBlockViewModel,
    loadedState: BlockLoadedState.SectionsListLoadedState,
    homeTab: HomeTab,
) {
    // Remembered per view model, tab and block so recompositions keep the same click lambda.
    val onItemClick: (Int, SectionListItem) -> Unit = remember(viewModel, homeTab, contentBlock) {
        { position, item -> viewModel.onSectionClick(item, homeTab, contentBlock, position) }
    }
    // The click callback's first argument is the chip's position, passed on to onSectionClick.
    sectionBlockLayout(contentBlock.title, loadedState.items, onItemClick)
}
