/*
 * Holds the test tag that marks the bookmark dropdown's root.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

object BookmarkOptionDropDownTestTags {
    const val BOOKMARK_OPTION_DROPDOWN_ROOT_TAG = "BOOKMARK_OPTION_DROPDOWN_SCREEN_ROOT_TAG"
}
