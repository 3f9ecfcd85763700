/*
 * Parameter key strings that StoriesAnalyticsImpl puts into its event maps.
 */
package ru.calvovel.android.stories.analytics

object StoriesAnalyticsParams {
    const val TAG_ID = "tag_id"
    const val STORIES_ID = "stories_id"
    const val STORIES_NUMBER = "stories_number"
    const val ITEM_ID = "item_id"
    const val ITEM_TYPE = "item_type"
}
