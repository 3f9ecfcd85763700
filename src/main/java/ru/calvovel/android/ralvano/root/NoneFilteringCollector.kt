/*
 * Wraps a FlowCollector and forwards every AttachUserPhoneState except None, so the wrapped
 * collector never receives None values.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState

internal class NoneFilteringCollector(
    private val collector: FlowCollector<AttachUserPhoneState>,
) : FlowCollector<AttachUserPhoneState> {
    override suspend fun emit(value: AttachUserPhoneState) {
        if (value !is AttachUserPhoneState.None) {
            collector.emit(value)
        }
    }
}
