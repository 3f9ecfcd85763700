/*
 * Holds the test tag strings that the rating layout sets on its root and its title.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

object ArtRatingBlockLayoutTestTags {
    const val ART_RATING_BLOCK_LAYOUT_ROOT_TAG = "ART_RATING_LAYOUT_ROOT_TAG"
    const val ART_RATING_BLOCK_TITLE_TAG = "ART_RATING_LAYOUT_TITLE_TAG"
}
