/*
 * Holds constant test tags by which UI tests can find the chapter tab layout's root, list, items,
 * download button, titles, header view and play-now text; a tag matches only by exact string.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

object ChapterTabLayoutTestTags {
    const val CHAPTER_TAB_LAYOUT_ROOT_TAG = "CHAPTER_TAB_LAYOUT_ROOT_TAG"
    const val CHAPTER_LIST_TAG = "CHAPTER_TAB_LAYOUT_CHAPTER_LIST_TAG"
    const val CHAPTER_ITEM_TAG = "CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG"
    const val CHAPTERS_DOWNLOAD_BTN = "CHAPTER_TAB_LAYOUT_CHAPTERS_DOWNLOAD_BTN"
    const val CHAPTER_TITLE_TAG = "CHAPTER_TAB_LAYOUT_CHAPTER_TITLE_TAG"
    const val HEADER_FOR_DOWNLOAD_BOOK_VIEW_ROOT_TAG = "CHAPTER_TAB_LAYOUTHEADER_FOR_DOWNLOAD_BOOK_VIEW_ROOT_TAG"
    const val PLAY_NOW_TEXT_TAG = "CHAPTER_TAB_LAYOUT_PLAY_NOW_TEXT_TAG"
}
