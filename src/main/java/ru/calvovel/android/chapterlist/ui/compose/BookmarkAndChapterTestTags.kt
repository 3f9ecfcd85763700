/*
 * Holds compile-time string constants naming the close button, tab, tab text and root of the
 * bookmark and chapter tab layout.
 */
package ru.calvovel.android.chapterlist.ui.compose

object BookmarkAndChapterTestTags {
    const val CLOSE_BTN = "BOOKMARK_AND_CHAPTER_TAB_LAYOUT_CLOSE_BTN"

    const val BOOKMARK_AND_CHAPTERS_TAB_TEXT_TAG = "BOOKMARK_AND_CHAPTER_TAB_LAYOUTTAB_TEXT_TAG"

    const val BOOKMARK_AND_CHAPTERS_TAB_TAG = "BOOKMARK_AND_CHAPTER_TAB_LAYOUT_TAB_TAG"

    const val BOOKMARK_AND_CHAPTER_TAB_LAYOUT_ROOT_TAG =
        "BOOKMARK_AND_CHAPTER_TAB_LAYOUT_ROOT_TAG"
}
