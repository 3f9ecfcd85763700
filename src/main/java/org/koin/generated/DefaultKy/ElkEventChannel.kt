/*
 * Wraps element names with element and ELK events with elkEvent, then emits them to sharedFlow
 * subscribers from coroutines launched on the IO scope, so both emit calls return without waiting.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sid.sdk.elk.utils.events.ELKEvents

class ElkEventChannel(
    private val coroutineScopes: CoroutineScopes,
) : EventStorage {

    /**
     * With no replay or buffer, emit suspends until current subscribers take each value, and
     * values emitted while nobody collects are lost.
     */
    internal val mutableFlow = MutableSharedFlow<Any>()
    override val sharedFlow: SharedFlow<Any> = mutableFlow.asSharedFlow()

    /**
     * Throws ClassCastException if the injected CoroutineScopes is not a SidCoroutineScopes.
     */
    override fun emitElement(elementName: String) {
        (coroutineScopes as SidCoroutineScopes).ioScope.launch {
            mutableFlow.emit(element(elementName))
        }
    }

    override fun emitEvent(event: ELKEvents) {
        (coroutineScopes as SidCoroutineScopes).ioScope.launch {
            mutableFlow.emit(elkEvent(event))
        }
    }
}
