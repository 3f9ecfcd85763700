/*
 * Declares the stories analytics calls. Item view and go-to click take the same five arguments,
 * with nullable item id and type, and the other two calls take fewer.
 */
package ru.calvovel.android.stories.analytics

import ru.calvovel.android.core.models.StoryElementItemType

interface StoriesAnalytics {
    fun sendStoryItemViewEvent(tagId: Int, storiesId: Int, storiesNumber: Int, itemId: String?, itemType: StoryElementItemType?)
    fun storiesGoToButtonClick(tagId: Int, storiesId: Int, storiesNumber: Int, itemId: String?, itemType: StoryElementItemType?)
    fun sendStoriesVitrinaViewEvent()
    fun sendStoryClickEvent(tagId: Int)
}
