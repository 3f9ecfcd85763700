/*
 * Holds the test tag string BookTypesAndRating sets on its root row.
 */
package ru.calvovel.android.slider.view

internal object BookTypesAndRatingTestTags {
    internal const val BOOK_TYPES_AND_RATING_ROOT_TAG = "BOOK_TYPES_AND_RATING_SCREEN_ROOT_TAG"
}
