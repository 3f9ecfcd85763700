package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class PageChangeFilterCollector(
    private val collector: FlowCollector<Int>,
    private val state: State<Int>
) : FlowCollector<Int> {

    // Passes on a page only when the current page is set, differs from it and is a direct neighbour.
    override suspend fun emit(value: Int) {
        val fromPageIndex = value - 1
        val toPageIndex = value + 1
        // A negative current page marks the state as unset, so nothing is forwarded.
        val isValid = state.value >= 0
        // Out of range unless state.value lies within one of value; for value 5, a current page of
        // 4, 5 or 6 stays in range.
        val isOutOfRange = fromPageIndex > state.value || state.value > toPageIndex
        val isNewPage = state.value != value
        if (isValid && isNewPage && !isOutOfRange) {
            collector.emit(value)
        }
    }
}
