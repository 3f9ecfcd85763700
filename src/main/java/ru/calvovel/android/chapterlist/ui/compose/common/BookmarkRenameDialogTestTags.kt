/*
 * Holds constant string tags for the bookmark rename dialog's root, text field and done button.
 */
package ru.calvovel.android.chapterlist.ui.compose.common

object BookmarkRenameDialogTestTags {
    const val DONE_BTN_TAG = "BOOKMARK_RENAME_DIALOG_DONE_BTN_TAG"
    const val LITRES_TEXT_FIELD_TAG = "BOOKMARK_RENAME_DIALOG_LITRES_TEXT_FIELD_TAG"
    const val BOOKMARK_RENAME_DIALOG_ROOT_TAG = "BOOKMARK_RENAME_DIALOG_ROOT_TAG"
}
