package ru.calvovel.android.store.listeners

import android.view.View

import ru.calvovel.android.core.models.Story

/**
 * Listener for interaction with stories.
 */
interface StoryClickItemListener {
    /**
     * Called when a story item has clicked
     *
     * @param story item that was selected
     */
    fun onStoryItemClicked(story: Story, convertedView: View, availableStories: ArrayList<Story>)
}
