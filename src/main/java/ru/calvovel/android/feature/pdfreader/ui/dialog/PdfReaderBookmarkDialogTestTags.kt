/*
 * Defines the string tags for the bookmark dialog's root, image and text; any lookup must match
 * these values exactly.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog

object PdfReaderBookmarkDialogTestTags {
    const val PDF_READER_BOOKMARK_DIALOG_ROOT_TAG = "PDF_READER_BOOKMARK_DIALOG_ROOT_TAG"
    const val PDF_READER_BOOKMARK_DIALOG_IMAGE_TAG = "PDF_READER_BOOKMARK_DIALOG_IMAGE_TAG"
    const val PDF_READER_BOOKMARK_DIALOG_TEXT_TAG = "PDF_READER_BOOKMARK_DIALOG_TEXT_TAG"
}
