/*
 * String constants used as Compose test tags. UI tests use them to find the bookmarks tab root,
 * its list, each item's box, column, title, time and menu icon, and the empty-state icon and text.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

object BookmarkTabLayoutTestTags {
    const val BOOKMARK_TAB_LAYOUT_ROOT_TAG =
        "BOOKMARK_TAB_LAYOUT_ROOT_TAG"

    /**
     * Tests match this value, not the constant's name, and here the two differ.
     */
    const val BOOKMARK_LIST_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_LIST_TAG"

    const val BOOKMARK_ITEM_BOX_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_BOX_TAG"

    const val BOOKMARK_ITEM_COLUMN_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_COLUMN_TAG"

    const val BOOKMARK_ITEM_TITLE_TEXT_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_TITLE_TEXT_TAG"

    const val BOOKMARK_ITEM_TIME_TEXT_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_TIME_TEXT_TAG"

    const val BOOKMARK_ITEM_MENU_ICON_TAG =
        "BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_MENU_ICON_TAG"

    const val EMPTY_BOOKMARK_ICON_TAG =
        "BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_ICON_TAG"

    const val EMPTY_BOOKMARK_TEXT_TAG =
        "BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_TEXT_TAG"
}
