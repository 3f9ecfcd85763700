/*
 * Shows the reader's quotes tab as a pull-to-refresh screen that reads a state and a deep-link
 * quote id from ReaderQuotesTabViewModel. From that state it shows a centered spinner, an
 * empty-state message or the quote list. The list mixes chapter header rows and quote cards and
 * ends with a download-all button. It scrolls to the quote whose id matches the deep-link id and
 * makes that card shake. Card actions go to view-model methods, except note editing, which goes
 * straight to onEvent; click, share and export pass onEvent along to the view model.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderQuotesTab(
    viewModel: ReaderQuotesTabViewModel,
    onEvent: (ReaderListsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collected with the lifecycle, so collection pauses while the screen is below STARTED, and
    // each new state recomposes the tab.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val deepLinkQuoteId by viewModel.deepLinkQuoteId.collectAsStateWithLifecycle()
    val colors = LocalLitresReaderColors.current
    // The box and the indicator share this one state object, so the indicator follows the drag on
    // this box.
    val pullToRefreshState = rememberPullToRefreshState()

    // isRefreshing comes from state.isLoading, so the indicator also spins during loads that no
    // pull started.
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
        // Branch order matters: the spinner shows only when loading with nothing to show. For
        // example, isLoading = true with three entries falls to the list, which stays visible
        // under the refresh indicator. Checking emptiness first would show the empty text during
        // the first load.
        when {
            state.isLoading && state.quotes.isEmpty() -> {
                CenteredProgress()
            }
            state.quotes.isEmpty() -> {
                EmptyQuotes()
            }
            else -> {
                // Every card callback unwraps the QuoteUiModel to its payload before calling the
                // view model, except onQuoteMenu, which emits EditNote itself.
                QuotesList(
                    quotes = state.quotes,
                    deepLinkQuoteId = deepLinkQuoteId,
                    onQuoteClick = { viewModel.onClick(it.payload, onEvent) },
                    onQuoteAction = { color, quote -> viewModel.onChangeColor(color, quote.payload) },
                    onDeleteQuote = { viewModel.onRemove(it.payload) },
                    onQuoteMenu = { onEvent(ReaderListsEvent.EditNote(it.payload)) },
                    onQuoteSwipe = { viewModel.onShare(it.payload, onEvent) },
                    onRetry = viewModel::onDeepLinkShakeFinished,
                    onDownloadAll = { viewModel.onRequestExport(onEvent) }
                )
            }
        }
    }
}

@Composable
fun CenteredProgress() {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        ReaderProgress()
    }
}

@Composable
fun EmptyQuotes() {
    val colors = LocalLitresReaderColors.current
    // The text spans the box width and is centered, with padding so it keeps clear of the edges on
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
                .fillMaxWidth()
                .padding(24.dp, 32.dp),
        )
    }
}

/**
 * Draws chapter headers and quote cards, then the download-all button. Each list entry needs a
 * unique key: header and quote keys must never collide. onQuoteMenu adds a note, onQuoteSwipe
 * shares, onRetry ends the deep-link shake.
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
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // Авто-скролл к deep-link цитате
    LaunchedEffect(quotes, deepLinkQuoteId) {
        // Without a deep-link id there is nothing to scroll to, so the effect ends at once.
        val targetId = deepLinkQuoteId ?: return@LaunchedEffect
        // Only Quote entries can match. The index is into quotes, and quotes are the first items
        // of the LazyColumn, so it is also the row index. Example: [Header, Quote a, Quote b] with
        // target b gives 2.
        val targetIndex = quotes.indexOfFirst {
            it is QuoteListEntry.Quote && it.ui.payload.id == targetId
        }
        // indexOfFirst gives -1 when the id is not in the list. The effect is keyed on quotes too,
        // so it retries when a later update brings the quote in.
        if (targetIndex >= 0) {
            listState.scrollToItem(targetIndex)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = listState
    ) {
        // Keys tie each row's composition state, such as a running shake, to its entry rather than
        // its position when entries are removed or reordered.
        items(quotes, key = { entry ->
            when (entry) {
                is QuoteListEntry.Quote -> entry.key
                is QuoteListEntry.Header -> entry.key
            }
        }) { entry ->
            when (entry) {
                is QuoteListEntry.Quote -> {
                    QuoteCard(
                        item = entry.ui,
                        shouldShake = entry.ui.payload.id == deepLinkQuoteId,
                        onClick = { onQuoteClick(entry.ui) },
                        onChangeColor = { color -> onQuoteAction(color, entry.ui) },
                        onAddNote = { onQuoteMenu(entry.ui) },
                        onShare = { onQuoteSwipe(entry.ui) },
                        onDelete = { onDeleteQuote(entry.ui) },
                        onShakeFinished = onRetry
                    )
                }
                is QuoteListEntry.Header -> {
                    Text(
                        text = entry.title,
                        style = LitresTextStyles.bodyM,
                        color = LocalLitresReaderColors.current.secondary,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
        // In ReaderQuotesTab this branch only runs with a non-empty list; the check keeps the
        // button off an empty list for other callers.
        if (quotes.isNotEmpty()) {
            // This fixed key must not equal any header or quote key.
            item(key = "download_all") {
                DownloadAllQuotesButton(onClick = onDownloadAll)
            }
        }
    }
}
