/*
 * Relays each emitted boolean to the gesture coordinator as whether a page swipe is currently
 * active.
 */
package ru.calvovel.android.reader.readernew.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

class SwipeStateCollector(
    private val coordinator: ReaderGestureCoordinator
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coordinator.onPageSwipeActive(value)
    }
}
