/*
 * Holds the tag strings that UI tests use to find the label's icon and text.
 */
package ru.calvovel.android.tiles.ui.compose

object ArtProgressLabelTestTags {
    const val ART_PROGRESS_LABEL_ICON_TAG = "ART_PROGRESS_LABEL_SCREEN_ART_PROGRESS_LABEL_ICON_TAG"
    const val ART_PROGRESS_LABEL_TEXT_TAG = "ART_PROGRESS_LABEL_SCREEN_ART_PROGRESS_LABEL_TEXT_TAG"
}
