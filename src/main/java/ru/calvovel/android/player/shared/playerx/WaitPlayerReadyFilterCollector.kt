/*
 * Passes downstream only values equal to true, after casting each value to Boolean; a non-Boolean
 * value throws ClassCastException.
 */
package ru.calvovel.android.player.shared.playerx

import kotlinx.coroutines.flow.FlowCollector

class WaitPlayerReadyFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isReady = value as Boolean
        if (isReady) collector.emit(value)
    }
}
