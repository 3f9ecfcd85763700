/*
 * Holds the tag strings set on ArtProgress's percentage text, additional text and progress bar, so
 * UI tests can locate each one.
 */
package ru.calvovel.android.tiles.ui.compose

object ArtProgressTestTags {
    const val ART_PROGRESS_TEXT_TAG = "ART_PROGRESS_SCREEN_ART_PROGRESS_TEXT_TAG"
    const val ART_PROGRESS_ADDITIONAL_TEXT_TAG = "ART_PROGRESS_SCREEN_ART_PROGRESS_ADDITIONAL_TEXT_TAG"
    const val ART_PROGRESS_ROUNDED_PROGRESS_BAR_TAG = "ART_PROGRESS_SCREEN_ART_PROGRESS_ROUNDED_PROGRESS_BAR_TAG"
}
