/*
 * Lists every side effect the PDF reader can ask for, as a sealed hierarchy so a `when` over it
 * can be exhaustive. Most cases carry only a book id, page numbers, a percent or text. The
 * page-loading case also carries the open document.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore

sealed class PdfReaderEffect {
    data object HideInitialInterface : PdfReaderEffect()
    data class DeleteBookmark(val page: Int, val bookId: Long) : PdfReaderEffect()
    data class CreateBookmark(val page: Int, val bookId: Long, val percent: Int) : PdfReaderEffect()
    data class SaveLastReadAndOpenBook(val bookId: Long) : PdfReaderEffect()
    data class CloseBook(val bookId: Long) : PdfReaderEffect()
    data class RequestAutoBookmark(val bookId: Long) : PdfReaderEffect()
    data class UpdateLocalAutoBookmark(
        val currentPage: Int,
        val bookId: Long,
        val isMine: Boolean,
        val percent: Int,
        val title: String,
        val path: String
    ) : PdfReaderEffect()

    /**
     * Unlike the other cases, this one holds the open MuPDFCore document, so `copy()` keeps a
     * reference to the same document object.
     */
    data class CurrentAndBufferPageLoadData(
        val bookId: Long,
        val currentPage: Int,
        val document: MuPDFCore,
        val totalPages: Int,
        val bookTitle: String,
        val loadCurrent: Boolean,
        val listBufferPageForLoad: List<Int>
    ) : PdfReaderEffect()
}
