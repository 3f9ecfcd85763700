package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderProgress
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Shows a spinner only on the first load, a message when there is nothing to list, and otherwise
 * the list. Pulling down asks the view model to refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderQuotesTab(
    viewModel: ReaderQuotesTabViewModel,
    onEvent: (ReaderListsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED, so state does not change in the
    // background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val deepLinkQuoteId by viewModel.deepLinkQuoteId.collectAsStateWithLifecycle()
    val colors = LocalLitresReaderColors.current
    // The box and the indicator share one state object so the indicator follows the same pull
    // distance.
    val pullToRefreshState = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = state.isLoading,
        onRefresh = viewModel::onPullToRefresh,
        modifier = modifier
            .fillMaxSize()
            .background(colors.background),
        state = pullToRefreshState,
        indicator = {
            Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = state.isLoading,
                containerColor = colors.background,
                color = colors.primary,
                state = pullToRefreshState
            )
        },
    ) {
        // Order matters: the empty-list message must not replace the spinner during the first
        // load.
        when {
            state.isLoading && state.quotes.isEmpty() -> {
                CenteredProgress()
            }
            state.quotes.isEmpty() -> {
                EmptyQuotes()
            }
            else -> {
                QuotesList(
                    quotes = state.quotes,
                    deepLinkQuoteId = deepLinkQuoteId,
                    onQuoteClick = viewModel::onQuoteClick,
                    onQuoteAction = viewModel::onQuoteColorSelected,
                    onDeleteQuote = viewModel::onRequestDelete,
                    onQuoteMenu = viewModel::onQuoteMenuClick,
                    onQuoteSwipe = viewModel::onQuoteSwiped,
                    onRetry = viewModel::onRetryPaging,
                    onDownloadAll = viewModel::onDownloadAllClick
                )
            }
        }
    }
}

@Composable
fun CenteredProgress() {
    // Fills the whole area so the progress indicator sits in the middle of the tab.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        ReaderProgress()
    }
}

@Composable
fun EmptyQuotes() {
    val colors = LocalLitresReaderColors.current
    // The text also fills the box and is centered, with padding so it keeps clear of the edges on
    // narrow screens.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.quotes_item_empty_state),
            style = LitresTextStyles.bodyL,
            color = colors.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp, 32.dp),
        )
    }
}

/**
 * Draws quotes followed by footer entries. Each list entry needs a unique key: quote ids and
 * footer kinds must never collide.
 */
@Composable
fun QuotesList(
    quotes: kotlinx.collections.immutable.ImmutableList<QuoteListEntry>,
    deepLinkQuoteId: String?,
    onQuoteClick: (QuoteUiModel) -> Unit,
    onQuoteAction: (SelectionMenuChangeColorView.SelectionColor, QuoteUiModel) -> Unit,
    onDeleteQuote: (QuoteUiModel) -> Unit,
    onQuoteMenu: (QuoteUiModel) -> Unit,
    onQuoteSwipe: (QuoteUiModel) -> Unit,
    onRetry: () -> Unit,
    onDownloadAll: () -> Unit
) {
    // The list position is kept across recompositions so the deep-link scroll is not lost.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // Авто-скролл к deep-link цитате
    LaunchedEffect(quotes, deepLinkQuoteId) {
        // With no deep-link id, nothing scrolls. The effect reruns when the list or the id
        // changes, so a quote loaded later is still reached.
        val targetId = deepLinkQuoteId ?: return@LaunchedEffect
        val targetIndex = quotes.indexOfFirst {
            // Footer entries are skipped; only quotes match the id.
            it is QuoteListEntry.Quote && it.ui.payload.id == targetId
        }
        // Nothing scrolls when the quote is not in the loaded entries.
        if (targetIndex >= 0) {
            listState.scrollToItem(targetIndex + 1)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = listState
    ) {
        // Stable keys keep each item's state and scroll position when entries are added or
        // removed.
        items(quotes, key = { entry ->
            when (entry) {
                is QuoteListEntry.Quote -> entry.ui.payload.id
                is QuoteListEntry.Footer -> entry.kind
            }
        }) { entry ->
            when (entry) {
                is QuoteListEntry.Quote -> {
                    QuotesListItem(
                        quote = entry.ui,
                        onItemClick = { onQuoteClick(entry.ui) },
                        selectionColorText = entry.ui.payload.text,
                        isLoading = entry.ui.payload.isLoadingText,
                        onSelect = { color -> onQuoteAction(color, entry.ui) },
                        onDelete = { onDeleteQuote(entry.ui) },
                        onMenuClick = { onQuoteMenu(entry.ui) }
                    )
                }
                is QuoteListEntry.Footer -> {
                    QuotesFooterItem(
                        state = entry.state,
                        onRetry = onRetry,
                        onDownloadAll = onDownloadAll,
                    )
                }
            }
        }
    }
}
