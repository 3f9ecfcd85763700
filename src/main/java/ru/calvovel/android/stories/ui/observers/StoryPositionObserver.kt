/*
 * A process-wide list of position listeners. Each must be removed explicitly, or the singleton
 * keeps holding it.
 */
package ru.calvovel.android.stories.ui.observers

import android.annotation.SuppressLint

/**
 * Класс управления обсерверами для актуальной позиции в сториз для ShareElementsTransitions.
 */
@SuppressLint("StaticFieldLeak")
object StoryPositionObserver {
    private val listeners = mutableListOf<StoryPositionListener>()
    fun addListener(listener: StoryPositionListener) {
        listeners.add(listener)
    }
    /**
     * Calls listeners in the order they were added. A listener added twice is called twice, and
     * removeListener drops only one copy.
     */
    fun notifyAllListeners(position: Int) = listeners.forEach { it.onPositionChanged(position) }
    fun removeListener(listener: StoryPositionListener) {
        listeners.remove(listener)
    }
}
