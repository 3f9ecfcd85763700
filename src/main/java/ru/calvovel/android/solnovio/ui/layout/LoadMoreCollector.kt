package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks

// Asks for the next page of reviews once the list is scrolled close to its end.
class LoadMoreCollector(
    private val callbacks: SolnoVioCallbacks,
) : FlowCollector<LazyListLayoutInfo> {

    /**
     * Fires on every layout emission while near the end, so the callback can run many times for
     * one page.
     */
    override suspend fun emit(value: LazyListLayoutInfo) {
        val lastVisibleItem = value.visibleItemsInfo.lastOrNull()?.index ?: 0
        val totalItems = value.totalItemsCount
        // With 20 items the call fires once index 17 or later is visible; an empty list never
        // triggers it.
        if (totalItems > 0 && lastVisibleItem >= totalItems - REVIEWS_LAST_DIFF) {
            callbacks.pageCallbacks.onLoadMoreReview()
        }
    }

    private companion object {
        const val REVIEWS_LAST_DIFF = 3
    }
}
