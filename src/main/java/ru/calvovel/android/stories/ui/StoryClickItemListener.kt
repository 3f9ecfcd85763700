package ru.calvovel.android.stories.ui

import android.view.View
import ru.calvovel.android.core.models.Story

/**
 * Callback something with [Story]
 */
interface StoryClickItemListener {
    /**
     * Call something with [Story] by tap on it
     * @param view - view on what you want to make manipulations
     * @param story - the object to work with
     */
    fun onStoryItemClicked(view: View, story: Story)

    /**
     * Call when the stories should be restored
     */
    fun onRestore()
}
