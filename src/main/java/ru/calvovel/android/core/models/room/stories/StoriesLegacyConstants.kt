/*
 * Names the older OrmLite tables that held stories and story elements.
 */
package ru.calvovel.android.core.models.room.stories

object StoriesLegacyConstants {
    const val STORIES_OLD_ORMLITE_TABLE_NAME = "Stories"
    const val STORY_ELEMENT_OLD_ORMLITE_TABLE_NAME = "StoryElements"
}
