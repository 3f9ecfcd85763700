/*
 * Runs as a suspend effect body that watches the list's layout and feeds each near-end flag to
 * LoadMoreCollector. snapshotFlow drops repeated equal values, so a page is requested when the
 * flag turns true, not on every layout pass. The collection suspends until its coroutine is
 * cancelled.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState

internal class WebtoonChaptersScreenWebtoonChaptersScreenClosure2x1x1x1x3x1(
    private val listState: LazyListState,
    private val state: State<WebtoonChaptersUiState>,
    private val callBacks: WebtoonChapterCallBacks,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Emits true once the list is scrolled close enough to its end to request the next page.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // With no visible items the index falls back to 0. An empty list then gives 0 >= 0 -
            // 5, which is true, so a page is requested.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= layoutInfo.totalItemsCount - ITEMS_THRESHOLD
        }.collect(LoadMoreCollector(callBacks))
    }
}
