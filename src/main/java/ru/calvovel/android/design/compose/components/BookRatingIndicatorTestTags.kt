/*
 * Holds the tag strings that BookRatingIndicator sets as literals, so UI tests can find its root
 * row, star icon, rating text and count text.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object BookRatingIndicatorTestTags {
    const val BOOK_ITEM_RATING_ROOT_TAG = "BOOK_ITEM_RATING_SCREEN_ROOT_TAG"
    const val BOOK_ITEM_RATING_ICON_TAG = "BOOK_ITEM_RATING_SCREEN_ICON_TAG"
    const val BOOK_ITEM_RATING_MAIN_TEXT_TAG = "BOOK_ITEM_RATING_SCREEN_MAIN_TEXT_TAG"
    const val BOOK_ITEM_RATING_ADDITIONAL_TEXT_TAG = "BOOK_ITEM_RATING_SCREEN_ADDITIONAL_TEXT_TAG"
}
