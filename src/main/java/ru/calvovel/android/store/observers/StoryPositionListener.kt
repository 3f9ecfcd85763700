/*
 * Callback receiving a story position whenever StoryPositionObserver broadcasts one.
 */
package ru.calvovel.android.store.observers

interface StoryPositionListener {
    fun onPositionChanged(position: Int)
}
