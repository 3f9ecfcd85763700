/*
 * Reports to the callbacks that the close animation is no longer in progress each time the
 * collected flow emits a value.
 */
package ru.calvovel.android.design.compose.components

import kotlinx.coroutines.flow.FlowCollector

class CloseAnimationCollector<T>(val callbacks: DraggableContainerCallbacks) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as Number).toFloat()
        callbacks.onCloseAnimationInProgress(false)
    }
}
