/*
 * Receives the story position each time a change is broadcast.
 */
package ru.calvovel.android.stories.ui.observers

interface StoryPositionListener {
    fun onPositionChanged(position: Int)
}
