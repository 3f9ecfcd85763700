/*
 * Renders the subscription landing screen from a screen state as a loading layout, a full-screen
 * data-load error, or a lazy list of landing blocks. For data, landingBlocksList passes each block
 * through landingBlockItem, which picks the composable for that block kind. Every block gets a
 * full-width modifier and the shared onAction callback. The caller owns listState, so the scroll
 * position lives outside this layout.
 */
package ru.calvovel.android.subscription.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionAdvantageBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionBenefitTitleBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionBooksBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFaqBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFootnoteBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFormatsBannerBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockState
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionTopBlock

@Composable
fun LitresSubscriptionLandingLayout(
    state: LitresSubscriptionScreenState,
    searchState: SubscriptionSearchBlockState,
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState
) {
	// The caller's modifier comes first, then fillMaxSize and the theme background, so the
	// background covers the whole box behind any of the three states.
	val modifier2 = modifier
		.fillMaxSize()
		.background(MaterialTheme.colorScheme.background)
	Box(modifier = modifier2) {
		// Loading and Error are matched by equality as single objects, and Data is matched by type
		// so its blocks can be read.
		when (state) {
			LitresSubscriptionScreenState.Loading -> {
				LitresSubscriptionLandingLoadingLayout()
			}
			LitresSubscriptionScreenState.Error -> {
				CommonErrorState(
					Modifier.fillMaxSize(),
					CommonErrorStateType.DataLoadError
				)
			}
			is LitresSubscriptionScreenState.Data -> {
				// The same listState is handed to the LazyColumn, so a scroll position kept by the
				// caller survives the switch back into the Data state.
				landingBlocksList(state.blocks, searchState, listState, onAction)
			}
		}
	}
}

@Composable
fun landingBlockItem(
    block: LandingBlock,
    state: SubscriptionSearchBlockState,
    onAction: (LandingAction) -> Unit
) {
	// One full-width modifier is shared by every branch, so each block sets only its own height.
	val modifier2 = Modifier.fillMaxWidth()
	when (block) {
		is LandingBlock.Top -> {
			SubscriptionTopBlock(block.uiState, onAction, modifier2)
		}
		LandingBlock.FormatsBanner -> {
			// Reports the banner impression once when it enters the composition
			LaunchedEffect(Unit) {
				// The effect key is Unit, so it runs each time this item enters composition, which
				// in a LazyColumn includes scrolling it back into view after it was disposed.
				onAction(LandingAction.FormatsBannerView)
			}
			SubscriptionFormatsBannerBlock(onAction, modifier2)
		}
		LandingBlock.BenefitTitle -> {
			SubscriptionBenefitTitleBlock(modifier2)
		}
		is LandingBlock.Benefit -> {
			LitresSubscriptionBenefitBlock(block.uiState, onAction, modifier2)
		}
		is LandingBlock.Books -> {
			SubscriptionBooksBlock(block.type, block.books, onAction, modifier2)
		}
		LandingBlock.Search -> {
			// This is the only branch that uses the search state, which comes from the caller
			// rather than from the block itself.
			SubscriptionSearchBlock(state, modifier2)
		}
		LandingBlock.Advantage -> {
			SubscriptionAdvantageBlock(modifier2)
		}
		is LandingBlock.Faq -> {
			SubscriptionFaqBlock(block.bookMaxPrice, onAction, modifier2)
		}
		is LandingBlock.Footnote -> {
			SubscriptionFootnoteBlock(block.isTrialAvailable, block.shouldShowShortFootnote, modifier2)
		}
	}
}

@Composable
fun landingBlocksList(
    blocks: ImmutableList<LandingBlock>,
    state: SubscriptionSearchBlockState,
    listState: LazyListState,
    onAction: (LandingAction) -> Unit
) {
	val modifier2 = Modifier.fillMaxSize()
	// No key or contentType is given to items, so the LazyColumn tracks items by their position in
	// blocks.
	LazyColumn(modifier = modifier2, state = listState) {
		items(blocks) { block ->
			landingBlockItem(block, state, onAction)
		}
	}
}
