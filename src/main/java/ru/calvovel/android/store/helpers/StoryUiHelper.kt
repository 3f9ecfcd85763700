package ru.calvovel.android.store.helpers

/**
 * Base name for story shared-element transitions; both ends of a transition must use the same
 * name.
 */
const val STORY_TRANSITION_BASE_VIEW_NAME = "story_item"
