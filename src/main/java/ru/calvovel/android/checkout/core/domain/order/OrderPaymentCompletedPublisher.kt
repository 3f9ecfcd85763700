/*
 * Signals that an order's payment completed, through a shared flow that lets at most one event
 * through for each publisher instance.
 */
package ru.calvovel.android.checkout.core.domain.order

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderPaymentCompletedPublisher {
    /**
     * With no replay, a collector that subscribes after emit() never receives the event.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    private val emitted = AtomicBoolean(false)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    // Publishes the completion event only once per publisher instance
    suspend fun emit() {
        // compareAndSet lets only one concurrent caller flip the flag; every later call returns
        // without emitting.
        if (!emitted.compareAndSet(false, true)) {
            return
        }
        mutableEvents.emit(Unit)
    }
}
