/*
 * Renders a home-page block that shows a titled cloud of tappable tags, driven by one view model
 * per block. SimpleTagListBlock resolves that view model from a Koin scope tied to the block id,
 * starts the first load and hands off to the layout. The layout collects the view model's state
 * and shows an error card, a shimmer placeholder or the loaded tag list. The loaded list sits
 * inside a visibility tracker that reports the block to the view model once it is fully on screen,
 * and each tag tap is routed through TagItemClickLambda.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.modifier.roundedBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.PersistentList
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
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

/**
 * The view-model key comes from contentBlock.hashCode(), so a block with a different hash gets its
 * own view model instance even inside the same id-based scope.
 */
@Composable
fun SimpleTagListBlock(
    contentBlock: ContentBlockSimpleTagList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // One view model per content block, resolved in the block's own Koin scope
    val viewModel = koinViewModel<SimpleTagListBlockViewModel>(
        scope = rememberKoinScope(
            scope = getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
        ),
        key = contentBlock.hashCode().toString()
    )

    // Keyed on contentBlock, so recomposing with an equal block does not reload, while passing an
    // unequal block runs firstLoad again.
    LaunchedEffect(contentBlock) {
        viewModel.firstLoad(contentBlock = contentBlock)
    }

    SimpleTagListBlockLayout(viewModel, contentBlock, homeTab, parentBoundsProvider)
}

@Composable
fun SimpleTagListBlockLayout(
    viewModel: SimpleTagListBlockViewModel,
    contentBlock: ContentBlockSimpleTagList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // State is collected only while the lifecycle is at least STARTED, so updates made in the
    // background arrive on return.
    val screenState by viewModel.state.collectAsStateWithLifecycle()

    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        // The delegated property is copied into a local val so the branches below can smart-cast
        // it, for example to read LoadedBlock.content.
        when (val screenStateValue = screenState) {
            is EmptyDataBlock,
            is ErrorBlock -> {
                // Empty data and errors share one 172 dp error card, and its retry calls firstLoad
                // directly with the same block instead of going through the LaunchedEffect.
                CommonErrorState(
                    modifier = Modifier
                        .height(172.dp)
                        .fillMaxWidth(),
                    errorType = CommonErrorStateType.DataLoadError,
                    function = {
                        viewModel.firstLoad(contentBlock)
                    }
                )
            }

            is InitialState, is LoadingBlock, is StartLoadingDataState, is StartPaginationState -> {
                // The shimmer covers the initial state, ongoing loading and both start states,
                // including the start of pagination.
                SimpleListBlockShimmer()
            }

            is LoadedBlock -> {
                // Assumes a LoadedBlock here always carries SimpleTagListLoadedState, since any
                // other content type makes the cast throw ClassCastException.
                SimpleTagListLoadedState(
                    viewModel,
                    contentBlock,
                    homeTab,
                    parentBoundsProvider,
                    screenStateValue.content as BlockLoadedState.SimpleTagListLoadedState
                )
            }
        }
    }
}

@Composable
fun SimpleTagListLoadedState(
    viewModel: SimpleTagListBlockViewModel,
    contentBlock: ContentBlockSimpleTagList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    stateValue: BlockLoadedState.SimpleTagListLoadedState,
) {
    // The visibility callback fires only when the item is fully inside the bounds returned by
    // parentBoundsProvider, and it passes the tab's sourceInternal, title and name along with the
    // block.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = {
            viewModel.setVisibilityAndContentBlockData(
                isVisible = true,
                contentBlock = contentBlock,
                sourceInternal = homeTab.sourceInternal,
                vitrinaTitle = homeTab.title,
                vitrinaName = homeTab.name,
            )
        },
        parentBoundsProvider = parentBoundsProvider
    ) {
        SimpleTagListLayout(
            title = contentBlock.title,
            items = stateValue.items,
            // Opens the tag's list and reports the click with the tag id and position.
            onItemClick = TagItemClickLambda(contentBlock, homeTab, viewModel))
    }
}

/**
 * Stateless: the output depends only on the title, the items and the click callback, with no view
 * model access.
 */
@Composable
internal fun SimpleTagListLayout(
    title: String,
    items: PersistentList<SimpleTagListItem>,
    onItemClick: (Int, SimpleTagListItem) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = getContentPrimary(MaterialTheme.colorScheme),
            style = LitresTextStyles.title2
        )
        LitresSpacer(16.dp)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index passed on is the zero-based position in items; for example, the third tag
            // reports 2.
            items.forEachIndexed { index, item ->
                val clickAction = remember(onItemClick, index, item) {
                    SimpleTagListItemClickAction(onItemClick, index, item)
                }
                // The 12 by 8 dp padding is chained after the modifier that carries the click
                // handler and background, so it insets the text inside the rounded pill.
                Text(
                    text = item.title,
                    modifier = roundedBackground(
                        12f,
                        Modifier.clickable(onClick = clickAction),
                        MaterialTheme.colorScheme.backgroundAccentNew,
                    )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.contentPrimary,
                )
            }
        }
    }
}
