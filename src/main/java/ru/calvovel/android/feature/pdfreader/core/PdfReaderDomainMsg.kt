/*
 * Domain messages for the PDF reader, a subtype of PdfReaderMsg: loaded pages with book metadata,
 * and a request to offer an automatic bookmark.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

sealed class PdfReaderDomainMsg : PdfReaderMsg() {
    data class DataLoaded(
        val pages: Map<Int, PdfPageState>,
        val bookId: Long,
        val totalPages: Int,
        val currentPage: Int,
        val bookTitle: String
    ) : PdfReaderDomainMsg()

    data class ShowAutoBookmarkDialog(val bookmark: PdfBookPositionDomain) : PdfReaderDomainMsg()
}
