/*
 * Renders the reader search body from a ReaderSearchUiState: nothing visible while idle or
 * searching, a centred message when a search found nothing, and a scrolling list of hits
 * otherwise. The results list watches its own scroll layout and calls onLoadMore once each time
 * the last visible row comes within three rows of the end. A tapped row hands its own SearchHit
 * back through onItemClick. createPreviewItems builds a fixed list of six sample hits.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchUiState
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderSearchContent(
    state: ReaderSearchUiState,
    onItemClick: (SearchHit) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Idle and Searching share one branch. Both render an empty Spacer that still takes the
    // caller's modifier. Only Results reads items and query from the state.
    when (state) {
        is ReaderSearchUiState.Idle,
        is ReaderSearchUiState.Searching -> Spacer(modifier)

        is ReaderSearchUiState.Empty -> EmptyStub(modifier)
        is ReaderSearchUiState.Results -> ResultsList(
            list = state.items,
            query = state.query,
            onItemClick = onItemClick,
            onLoadMore = onLoadMore,
            modifier = modifier
        )
    }
}

@Composable
fun EmptyStub(modifier: Modifier = Modifier) {
    // The text colour comes from the reader palette provided through composition, so the message
    // follows whatever reader colours are current.
    val color = LocalLitresReaderColors.current
    Text(
        text = stringResource(R.string.reader_search_empty_results),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 32.dp),
        color = color.primary,
        style = LitresTextStyles.bodyL,
        textAlign = TextAlign.Center,
    )
}

/**
 * Six hits with first values "0x2" through "0x7" and ascending numbers from 34 to 145, returned as
 * a persistent list so it satisfies ImmutableList.
 */
internal fun createPreviewItems(): ImmutableList<SearchHit> = persistentListOf(
    SearchHit(
        "0x2",
        "\u0413\u043e\u0432\u043e\u0440\u0438\u043b\u0438, \u0447\u0442\u043e \u0434\u0440\u0430\u043a\u043e\u043d\u044b \u0441\u043f\u044f\u0442 \u043f\u043e\u0434 \u0433\u043e\u0440\u043e\u0439 \u0438 \u0436\u0434\u0443\u0442 \u0441\u0432\u043e\u0435\u0433\u043e \u0447\u0430\u0441\u0430.",
        "\u0413\u043b\u0430\u0432\u0430 2. \u041f\u0440\u0430\u0432\u0434\u0430",
        34
    ),
    SearchHit(
        "0x3",
        "\u0414\u0440\u0430\u043a\u043e\u043d\u0438\u0439 \u0440\u044b\u043a \u0440\u0430\u0437\u043e\u0440\u0432\u0430\u043b \u0442\u0438\u0448\u0438\u043d\u0443 \u2014 \u0438 \u0441\u0442\u0435\u043d\u044b \u0437\u0430\u0434\u0440\u043e\u0436\u0430\u043b\u0438.",
        "\u0413\u043b\u0430\u0432\u0430 3. \u041f\u0440\u043e\u0431\u0443\u0436\u0434\u0435\u043d\u0438\u0435",
        58
    ),
    SearchHit(
        "0x4",
        "\u041d\u0430 \u0440\u0430\u0441\u0441\u0432\u0435\u0442\u0435 \u0441\u0442\u0430\u0440\u0438\u043a \u0443\u0432\u0438\u0434\u0435\u043b \u0434\u0440\u0430\u043a\u043e\u043d\u044c\u044e \u0442\u0435\u043d\u044c \u043d\u0430\u0434 \u043b\u0435\u0441\u043e\u043c.",
        "\u0413\u043b\u0430\u0432\u0430 4",
        80
    ),
    SearchHit(
        "0x5",
        "\u0414\u0440\u0430\u043a\u043e\u043d\u044b \u0432\u044b\u0431\u0438\u0440\u0430\u043b\u0438 \u0445\u043e\u0437\u044f\u0435\u0432 \u0441\u0430\u043c\u0438 \u2014 \u0442\u0430\u043a\u043e\u0432 \u0431\u044b\u043b \u0434\u0440\u0435\u0432\u043d\u0438\u0439 \u0437\u0430\u043a\u043e\u043d.",
        "\u0413\u043b\u0430\u0432\u0430 5",
        102
    ),
    SearchHit(
        "0x6",
        "\u0413\u043e\u0440\u043e\u0434 \u0431\u044b\u043b \u043f\u043e\u0441\u0442\u0440\u043e\u0435\u043d \u043d\u0430 \u0434\u0440\u0430\u043a\u043e\u043d\u044c\u0438\u0445 \u043a\u043e\u0441\u0442\u044f\u0445, \u0443\u0448\u0435\u0434\u0448\u0438\u0445 \u0432 \u0437\u0435\u043c\u043b\u044e.",
        "\u0413\u043b\u0430\u0432\u0430 6",
        121
    ),
    SearchHit(
        "0x7",
        "\u041f\u0440\u0438\u043d\u0446\u0435\u0441\u0441\u0430 \u043d\u0435 \u0431\u043e\u044f\u043b\u0430\u0441\u044c \u0434\u0440\u0430\u043a\u043e\u043d\u043e\u0432 \u2014 \u043e\u043d\u0430 \u0431\u043e\u044f\u043b\u0430\u0441\u044c \u043b\u044e\u0434\u0435\u0439.",
        "\u0413\u043b\u0430\u0432\u0430 7",
        145
    )
)

@Composable
fun ResultsList(
    list: ImmutableList<SearchHit>,
    query: String,
    onItemClick: (SearchHit) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remembered list state keeps the scroll position across recompositions. It is also the
    // key of the effect below, so that effect restarts only when this state object changes.
    val listState = rememberLazyListState()

    // Asks for the next page once scrolling reaches the end of the list.
    LaunchedEffect(listState) {
        // The flow recomputes whenever the layout info it reads changes. distinctUntilChanged plus
        // filter turn it into one onLoadMore call per false-to-true change, rather than one call
        // per scroll frame. If the list is already near its end on the first emission, it fires
        // once straight away.
        snapshotFlow {
            val info = listState.layoutInfo
            // With no visible items, for example an empty list or before the first layout, the
            // block yields false and no load is requested.
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            val total = info.totalItemsCount
            // Example: with 20 items the threshold is 17, so a last visible index of 17 or more
            // yields true. With 2 items the threshold is -1, so any visible row triggers a load.
            last >= total - 3
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { onLoadMore() }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
    ) {
        // No key is given, so rows are identified by position. Each row gets the same query and a
        // click lambda that captures its own hit.
        items(list) { hit ->
            ReaderSearchResultItem(
                query = query,
                result = hit,
                onClick = { onItemClick(hit) },
            )
        }
    }
}
