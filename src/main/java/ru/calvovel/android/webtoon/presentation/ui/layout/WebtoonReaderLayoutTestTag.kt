/*
 * Holds the test tag strings that the reader layout attaches to its nodes, so UI tests can look
 * those nodes up.
 */
package ru.calvovel.android.webtoon.presentation.ui.layout

object WebtoonReaderLayoutTestTag {
    const val WEBTOON_READER_LAYOUT_ROOT_TAG = "WEBTOON_READER_LAYOUT_ROOT_TAG"
    const val WEBTOON_VIEW_TEST_TAG = "WEBTOON_READER_LAYOUT_WEBTOON_VIEW_TEST_TAG"
    const val WEBTOON_TITLE_TEST_TAG = "WEBTOON_READER_LAYOUT_WEBTOON_TITLE_TEST_TAG"
}
