/*
 * Holds constant string tags for a dropdown menu's root and its rename and remove text and icon
 * entries.
 */
package ru.calvovel.android.chapterlist.ui.compose.common

object DropdownMenuTestTags {
    /**
     * The tag value ends in ROOT_TAG, unlike the constant's name.
     */
    const val DROP_DOWN_MENU_TAG = "DROP_DOWN_MENU_ROOT_TAG"
    const val DROP_DOWN_MENU_RENAME_TEXT_TAG = "DROP_DOWN_MENU_RENAME_TEXT_TAG"
    const val DROP_DOWN_MENU_REMOVE_TEXT_TAG = "DROP_DOWN_MENU_REMOVE_TEXT_TAG"
    const val DROP_DOWN_MENU_RENAME_ICON_TAG = "DROP_DOWN_MENU_RENAME_ICON_TAG"
    const val DROP_DOWN_MENU_REMOVE_ICON_TAG = "DROP_DOWN_MENU_REMOVE_ICON_TAG"
}
