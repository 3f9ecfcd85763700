/*
 * Shows a home-page block of genre chips whose data comes from a Koin-scoped view model.
 * SimpleGenreListBlock finds or creates a scope for the block, gets a view model from it and
 * starts the first load. SimpleGenreListBlockLayout collects the view model's state and shows a
 * shimmer, nothing, or the loaded list. Once loaded, the list is wrapped in a visibility tracker
 * that reports the block as shown. Chip taps and the "all" tap go back to the view model through
 * callbacks that are remembered across recompositions.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.PersistentList
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.modifier.roundedBackground
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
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
 * Entry point for one block: it ties the view model and its Koin scope to the block's id, then
 * hands off to the layout.
 */
@Composable
fun SimpleGenreListBlock(
    contentBlock: ContentBlockSimpleGenreList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // getOrCreateScope reuses an existing scope with the same id, so every composition of a block
    // with the same id shares one scope instead of opening a new one.
    val scope = rememberKoinScope(getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope")))
    // The key is the block's hashCode as text, so equal blocks get one view model instance and a
    // changed block gets a new one.
    val viewmodel = koinViewModel<SimpleGenreListBlockViewmodel>(
        key = contentBlock.hashCode().toString(), scope = scope
    )
    // The effect restarts only when contentBlock changes by equality, so a recomposition with an
    // equal block does not call firstLoad again.
    LaunchedEffect(contentBlock) {
        viewmodel.firstLoad(contentBlock)
    }
    SimpleGenreListBlockLayout(viewmodel, homeTab, contentBlock, parentBoundsProvider)
}

/**
 * Maps the view model's state to what is drawn and builds the click callbacks that
 * SimpleGenreListLayout forwards.
 */
@Composable
fun SimpleGenreListBlockLayout(
    viewmodel: SimpleGenreListBlockViewmodel,
    homeTab: HomeTab,
    contentBlock: ContentBlockSimpleGenreList,
    parentBoundsProvider: () -> Rect
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state arrives while the screen is in the background.
    val state = viewmodel.state.collectAsStateWithLifecycle()


    // The callbacks are remembered with the view model, homeTab and contentBlock as keys, so they
    // are rebuilt whenever any of these change.
    val simpleListBlockCallBacks = remember(viewmodel, homeTab, contentBlock) {
        // position is the chip's zero-based index in the list; for example, tapping the third chip
        // passes 2 to openGenreArtsList.
        SimpleGenreListBlockCallBacks(
            onClick = { position, genreItem ->
                viewmodel.openGenreArtsList(genreItem, homeTab, contentBlock, position)
            },
            onAllClick = {
                viewmodel.onOpenAllGenresClick(homeTab, contentBlock)
            },
        )
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(16.dp)
    ) {
        // Copying the state into a local val lets the LoadedBlock branch smart-cast it and read
        // content.
        val currentState = state.value
        // Every loading-like state shares one shimmer; the empty and error states draw nothing and
        // leave only the box's padding.
        when (currentState) {
            is InitialState,
            is LoadingBlock,
            is StartLoadingDataState,
            is StartPaginationState -> SimpleListBlockShimmer()
            is EmptyDataBlock,
            is ErrorBlock -> {}
            is LoadedBlock -> SimpleGenreListLoadedState(
                viewmodel,
                contentBlock,
                homeTab,
                parentBoundsProvider,
                currentState.content as BlockLoadedState.SimpleGenreListLoadedState,
                simpleListBlockCallBacks
            )
        }
    }


}

/**
 * Draws a title row with an "all" action above the genre chips; it holds no state of its own and
 * reports taps through the two lambdas.
 */
@Composable
fun SimpleGenreListLayout(
    blockTitle: String,
    genreItems: PersistentList<SimpleGenreListItem>,
    onGenreClick: (Int, SimpleGenreListItem) -> Unit,
    onAllGenresClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the title all the width left over, so the "all" text is pushed to
            // the row's end edge.
            Text(
                modifier = Modifier.weight(1f),
                text = blockTitle,
                style = LitresTextStyles.title2,
                color = MaterialTheme.colorScheme.contentPrimary,
            )

            Text(
                modifier = Modifier
                    .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_ALL_TEXT")
                    .clickable(onClick = { onAllGenresClick() }),
                text = stringResource(ru.calvovel.android.strings.R.string.all),
                style = LitresTextStyles.bodyM.copy(
                    color = MaterialTheme.colorScheme.accentBlueContent,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
        LitresSpacer(16.dp)
        // FlowRow wraps chips onto new lines when a row is full, with 8 dp between chips on both
        // axes.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                genreItems.forEachIndexed { index, genreItem ->
                    SimpleGenreItem(
                        genreItem = genreItem,
                        onClick = { onGenreClick(index, genreItem) }
                    )
                }
            }
        )
    }
}

/**
 * The loaded content must be a SimpleGenreListLoadedState, because the caller casts it; any other
 * type throws ClassCastException before this is reached.
 */
@Composable
fun SimpleGenreListLoadedState(
    viewmodel: SimpleGenreListBlockViewmodel,
    contentBlock: ContentBlockSimpleGenreList,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
    item: BlockLoadedState.SimpleGenreListLoadedState,
    simpleListBlockCallBacks: SimpleGenreListBlockCallBacks
) {
    // onBlockShown fires from the wrapper's full-visibility callback, which is measured against
    // the parent bounds from parentBoundsProvider.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = {
            viewmodel.onBlockShown(contentBlock, homeTab)
        },
        parentBoundsProvider = parentBoundsProvider,
        content = {
            SimpleGenreListLayout(
                blockTitle = contentBlock.title,
                genreItems = item.items,
                onGenreClick = simpleListBlockCallBacks.onClick,
                onAllGenresClick = simpleListBlockCallBacks.onAllClick
            )
        }
    )
}

/**
 * One genre chip: the title on a rounded accent background; a tap calls [onClick].
 */
@Composable
private fun SimpleGenreItem(
    genreItem: SimpleGenreListItem,
    onClick: () -> Unit,
) {
    Text(
        text = genreItem.title,
        modifier = roundedBackground(
            12f,
            Modifier.clickable(onClick = onClick),
            MaterialTheme.colorScheme.backgroundAccentNew,
        )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}
