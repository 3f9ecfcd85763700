/*
 * Holds the string tags that UI tests use to find the webtoon chapters screen's root, list, action
 * button and sorting control.
 */
package ru.calvovel.android.bookcard.presentation.ui

object WebtoonChaptersScreenTestTag {
    const val WEBTOON_CHAPTERS_SCREEN_LAYOUT_ROOT_TAG =
        "WEBTOON_CHAPTERS_SCREEN_LAYOUT_ROOT_TAG"
    /**
     * Constant names and string values do not match word for word, so tests should refer to the
     * constants.
     */
    const val WEBTOON_CHAPTERS_LIST_TAG =
        "WEBTOON_CHAPTERS_SCREEN_LAYOUT_LIST_TAG"
    const val WEBTOON_ACTION_BUTTON_TAG =
        "WEBTOON_CHAPTERS_SCREEN_LAYOUT_BUTTON_TAG"
    const val SORTING_TEST_TAG =
        "WEBTOON_CHAPTERS_SCREEN_LAYOUT_SORTING_TEST_TAG"
}
