/*
 * Slide duration (5000) and progress tick step (50), in milliseconds.
 */
package ru.calvovel.android.stories.ui.compose.item

internal const val storyAnimationTime = 5000f
internal const val UPDATE_PROGRESS_UI_STEP = 50
