/*
 * Forwards to the wrapped collector only values that are AttachLibraryState.Progress; every other
 * value, null included, is dropped without emitting anything.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

class FilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AttachLibraryState.Progress) {
            collector.emit(value)
        }
    }
}
