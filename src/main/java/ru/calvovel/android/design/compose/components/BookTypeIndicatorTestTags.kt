/*
 * Holds test tag strings for a book type indicator. The constants cover the root and four layout
 * variants: icon only, inner text, outer text, and inner plus outer text. They also cover the
 * individual text and icon elements. Every value is the constant's name with
 * "BOOK_TYPE_INDICATOR_SCREEN_" in place of its own prefix, for example BOOK_TYPE_ROOT_TAG becomes
 * "BOOK_TYPE_INDICATOR_SCREEN_ROOT_TAG".
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object BookTypeIndicatorTestTags {
    const val BOOK_TYPE_ROOT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_ROOT_TAG"
    const val BOOK_TYPE_WITH_ONLY_ICON_TAG = "BOOK_TYPE_INDICATOR_SCREEN_WITH_ONLY_ICON_TAG"
    const val BOOK_TYPE_WITH_INNER_TEXT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_WITH_INNER_TEXT_TAG"
    const val BOOK_TYPE_WITH_OUTER_TEXT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_WITH_OUTER_TEXT_TAG"
    const val BOOK_TYPE_WITH_INNER_AND_OUTER_TEXT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_WITH_INNER_AND_OUTER_TEXT_TAG"
    const val OUTER_TEXT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_OUTER_TEXT_TAG"
    const val OUTER_ICON_TAG = "BOOK_TYPE_INDICATOR_SCREEN_OUTER_ICON_TAG"
    const val INNER_TEXT_TAG = "BOOK_TYPE_INDICATOR_SCREEN_INNER_TEXT_TAG"
    const val INNER_ICON_TAG = "BOOK_TYPE_INDICATOR_SCREEN_INNER_ICON_TAG"
    const val INNER_AND_OUTER_ICON_TAG = "BOOK_TYPE_INDICATOR_SCREEN_INNER_AND_OUTER_ICON_TAG"
}
