/*
 * Closed set of exit outcomes: none, corrupted-file dialog, toast text, or parse-error snackbar
 * with a book id.
 */
package ru.calvovel.android.feature.pdfreader.core

sealed class PdfReaderExitAction {
    data object None : PdfReaderExitAction()
    data object CorruptedFileDialog : PdfReaderExitAction()
    data class ToastMessage(val message: String) : PdfReaderExitAction()
    /**
     * Only this case pairs its message with a book id.
     */
    data class ParseErrorSnackbar(val message: String, val bookId: Long) : PdfReaderExitAction()
}
