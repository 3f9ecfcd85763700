/*
 * Wraps a downstream collector for list-valued flows.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty lists.
internal class FilteredTilesCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be lists; any other value makes this cast throw ClassCastException.
        if ((value as List<*>).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
