/*
 * String names of the stories analytics events, shared by the tracker and the settings map.
 */
package ru.calvovel.android.stories.analytics

object StoriesAnalyticsEvents {
    const val STORIES_VITRINA_VIEW = "stories_vitrina_view"
    const val STORIES_VITRINA_CLICK = "stories_vitrina_click"
    const val STORIES_ITEM_VIEW = "stories_item_view"
    const val STORIES_TO_GO_CLICK = "stories_to_go_click"
}
