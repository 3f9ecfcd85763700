/*
 * Adapts a plain callback into a FlowCollector, calling action once for each emitted value.
 */
package ru.calvovel.android.core.extentions

import kotlinx.coroutines.flow.FlowCollector

class ObserveCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
