/*
 * Models the reader's three phases: None before start, Content while a book is open with its page
 * map and dialog flags, and Terminal after closing, which keeps the page count and exit action.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.feature.pdfreader.utils.calculatePercent
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

sealed interface PdfReaderState {
    data object None : PdfReaderState
    data class Terminal(
        val totalPages: Int = 0,
        val exitAction: PdfReaderExitAction = PdfReaderExitAction.None
    ) : PdfReaderState

    data class Content(
        val bookId: Long,
        val currentPage: Int,
        val newerAutoBookmark: PdfBookPositionDomain?,
        val totalPages: Int,
        val isEndOfBook: Boolean,
        val bookData: PdfBookData,
        val showBookmarkActionDialog: Boolean,
        val bookmarkWasCreated: Boolean,
        val pdfPages: Map<Int, PdfPageState>,
        val interfaceVisibilityState: PdfInterfaceVisibilityState
    ) : PdfReaderState {
        /**
         * Computed on each read from currentPage and totalPages, so it follows the page without a
         * stored copy.
         */
        val percent: Int
            get() = currentPage.calculatePercent(totalPages)
    }
}
