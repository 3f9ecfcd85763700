package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore

/**
 * Closed set of messages the PDF reader handles; a sealed class lets a `when` over it be
 * exhaustive, so adding a subtype forces every such `when` to handle it.
 */
sealed class PdfReaderMsg {
    data object ConfirmAutoBookmark : PdfReaderMsg()
    data object DismissAutoBookmarkAlertDialog : PdfReaderMsg()
    data object CreateBookmark : PdfReaderMsg()
    data object DeleteBookmark : PdfReaderMsg()
    data object HideInterfaceAfterStart : PdfReaderMsg()
    data object CloseActionBookmarkDialog : PdfReaderMsg()

    /**
     * Both fields have defaults, so `ClosePdfReader()` means zero pages and
     * `PdfReaderExitAction.None`.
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

    data class OrientationChanged(
        val document: MuPDFCore
    ) : PdfReaderMsg()

    /**
     * `initialPage` defaults to false; set it only for the first page reported after opening.
     */
    data class CurrentPageChanged(
        val currentPage: Int,
        val document: MuPDFCore,
        val initialPage: Boolean = false
    ) : PdfReaderMsg()

    data class BookEndChange(val isEndOfBook: Boolean) : PdfReaderMsg()

    data class UpdateInterfaceVisibility(val pdfInterfaceVisibilityState: PdfInterfaceVisibilityState) : PdfReaderMsg()
}
