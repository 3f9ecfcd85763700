/*
 * Adapts a Boolean flow to a plain callback, invoking it once for each emitted value.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import kotlinx.coroutines.flow.FlowCollector

class BooleanCallbackCollector(
    private val callback: (Boolean) -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        callback(value)
    }
}
