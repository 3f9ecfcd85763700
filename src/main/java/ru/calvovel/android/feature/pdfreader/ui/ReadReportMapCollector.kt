/*
 * Maps each emitted UiState to its totalPages count and forwards only that integer to the wrapped
 * collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class ReadReportMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as UiState).totalPages)
    }
}
