/*
 * Defines the messages a PDF reader acts on: data objects for bookmark and interface actions that
 * carry nothing, and data classes that carry the book, page count, page or open document a change
 * concerns.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore

/**
 * Sealed, so a when over these messages can be checked as exhaustive.
 */
sealed class PdfReaderMsg {
    data object ConfirmAutoBookmark : PdfReaderMsg()
    data object DismissAutoBookmarkAlertDialog : PdfReaderMsg()
    data object CreateBookmark : PdfReaderMsg()
    data object DeleteBookmark : PdfReaderMsg()
    data object HideInterfaceAfterStart : PdfReaderMsg()
    data object CloseActionBookmarkDialog : PdfReaderMsg()

    /**
     * Both fields have defaults, so a plain ClosePdfReader() means zero pages and no exit action.
     */
    data class ClosePdfReader(
        val totalPages: Int = 0,
        val exitAction: PdfReaderExitAction = PdfReaderExitAction.None
    ) : PdfReaderMsg()

    data class StartPdfReader(
        val bookId: Long,
        val totalPages: Int,
        val bookData: PdfBookData
    ) : PdfReaderMsg()

    /**
     * Sent when the view model starts, before the document is open; `position` is the page saved
     * in the state handle, or null.
     */
    data class InitBook(
        val bookData: PdfBookData,
        val position: Int?
    ) : PdfReaderMsg()

    data class InitAutoBookmarkSync(val bookId: Long) : PdfReaderMsg()

    data class OrientationChanged(
        val document: MuPDFCore
    ) : PdfReaderMsg()

    /**
     * initialPage is false unless the sender sets it.
     */
    data class CurrentPageChanged(
        val currentPage: Int,
        val document: MuPDFCore,
        val initialPage: Boolean = false
    ) : PdfReaderMsg()

    data class BookEndChange(val isEndOfBook: Boolean) : PdfReaderMsg()

    data class UpdateInterfaceVisibility(val pdfInterfaceVisibilityState: PdfInterfaceVisibilityState) : PdfReaderMsg()
}
