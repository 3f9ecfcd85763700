/*
 * Process-wide registry that forwards each story position to every registered listener in
 * registration order; adding a listener twice makes it notified twice.
 */
package ru.calvovel.android.store.observers

object StoryPositionObserver {
    private val listeners: MutableList<StoryPositionListener> = mutableListOf()

    fun addListener(listener: StoryPositionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: StoryPositionListener) {
        listeners.remove(listener)
    }

    fun notifyAllListeners(position: Int) {
        listeners.forEach { it.onPositionChanged(position) }
    }
}
