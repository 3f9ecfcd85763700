/*
 * Groups constant string tags for the bookmarks screen's root, list and item parts; code that
 * looks a tag up must use the exact value, so changing one breaks lookups by it.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

object BookmarksTestTags {
    const val BOOKMARKS_SCREEN_ROOT_TAG = "BOOKMARKS_SCREEN_ROOT_TAG"
    /**
     * The constant names leave out the SCREEN part that their values carry, so trace a tag by its
     * value.
     */
    const val BOOKMARK_LIST_TAG = "BOOKMARKS_SCREEN_LIST_TAG"
    const val BOOKMARK_ITEM_TAG = "BOOKMARKS_SCREEN_ITEM_TAG"
    const val BOOKMARK_DESCRIPTION_TAG = "BOOKMARKS_SCREEN_DESCRIPTION_TAG"
    const val BOOKMARK_TITLE_TAG = "BOOKMARKS_SCREEN_TITLE_TAG"
    const val BOOKMARK_IMAGE_TAG = "BOOKMARKS_SCREEN_IMAGE_TAG"
    const val BOOKMARK_OPTIONS_BTN_TAG = "BOOKMARKS_SCREEN_OPTIONS_BTN_TAG"
    const val BOOKMARK_OPTIONS_ICON_TAG = "BOOKMARKS_SCREEN_OPTIONS_ICON_TAG"
}
