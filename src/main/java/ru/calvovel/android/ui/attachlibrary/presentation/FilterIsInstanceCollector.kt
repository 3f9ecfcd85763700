/*
 * Forwards only AttachLibraryState.Progress values to the wrapped collector and silently drops
 * everything else.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

class FilterIsInstanceCollector(val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are discarded.
        if (value is AttachLibraryState.Progress) collector.emit(value)
    }
}
