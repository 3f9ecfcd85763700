/*
 * Holds the constant test tag strings that BookRatingIndicator attaches to its root row, star
 * icon, value text and counter text.
 */
package ru.calvovel.android.commons.compose.components

internal object BookRatingIndicatorTestTags {
    const val BOOK_ITEM_RATING_ROOT_TAG: String = "BOOK_ITEM_RATING_SCREEN_ROOT_TAG"
    const val BOOK_ITEM_RATING_ICON_TAG: String = "BOOK_ITEM_RATING_SCREEN_ICON_TAG"
    const val BOOK_ITEM_RATING_MAIN_TEXT_TAG: String = "BOOK_ITEM_RATING_SCREEN_MAIN_TEXT_TAG"
    const val BOOK_ITEM_RATING_ADDITIONAL_TEXT_TAG: String =
        "BOOK_ITEM_RATING_SCREEN_ADDITIONAL_TEXT_TAG"
}
