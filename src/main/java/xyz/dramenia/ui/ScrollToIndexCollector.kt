/*
 * Flow collector that takes a scroll offset, animates the list to its first visible item at that
 * offset, then stores the resulting first-visible index.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class ScrollToIndexCollector(
    private val listState: LazyListState,
    private val currentPositionState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val firstVisible = listState.firstVisibleItemIndex
        listState.animateScrollToItem(firstVisible, value)
        // Read after the animation finishes, so the stored index reflects where the list settled.
        currentPositionState.intValue = listState.firstVisibleItemIndex
    }
}
