/*
 * Turns reader messages into a new state and a set of effects, handing domain messages to a
 * separate reducer and handling the rest here. Most messages act only on an open book: in None or
 * Terminal they return the state unchanged with no effects, largely through the reduceContent
 * helper. StartPdfReader builds the Content state and asks for the auto-bookmark and the open-book
 * record. CurrentPageChanged then keeps a window of PAGE_LOAD_BUFFER pages on each side of the
 * current page, releasing pages that leave it and requesting those that enter. ClosePdfReader ends
 * in Terminal, which later start requests leave untouched.
 */
package ru.calvovel.android.feature.pdfreader.core

import kotlin.math.abs
import ru.calvovel.tea.Reducer

class PdfReaderReducer(private val domainReducer: PdfReaderDomainReducer) :
    Reducer<PdfReaderState, PdfReaderMsg, PdfReaderEffect> {
    override fun invoke(
        state: PdfReaderState,
        msg: PdfReaderMsg
    ): Pair<PdfReaderState, Set<PdfReaderEffect>> =
        when (msg) {
            is PdfReaderDomainMsg -> {
                // Domain messages get the state as it is, in any of the three variants, so the
                // domain reducer decides for itself what to do outside Content.
                domainReducer.invoke(state, msg)
            }

            is PdfReaderMsg.ClosePdfReader -> {
                // With no open book the close effect carries -1, the same value StartPdfReader
                // treats as no book.
                val bookId = when (state) {
                    is PdfReaderState.Content -> state.bookId
                    is PdfReaderState.None, is PdfReaderState.Terminal -> -1L
                }
                // Closing from any state, Terminal included, replaces it with a fresh Terminal and
                // always emits CloseBook.
                PdfReaderState.Terminal(
                    totalPages = msg.totalPages,
                    exitAction = msg.exitAction
                ) to setOf(PdfReaderEffect.CloseBook(bookId))
            }

            is PdfReaderMsg.StartPdfReader -> when (state) {
                is PdfReaderState.Terminal -> state to emptySet()

                is PdfReaderState.Content,
                PdfReaderState.None,
                -> if (msg.bookId == -1L) {
                    // A bookId of -1 means there is no book, so the reader goes straight to
                    // Terminal with the default page count and exit action and starts nothing.
                    PdfReaderState.Terminal() to emptySet()
                } else {
                    // Starting again from Content discards the old state; currentPage stays -1
                    // until the first CurrentPageChanged, and every page starts as None.
                    PdfReaderState.Content(
                        bookId = msg.bookId,
                        currentPage = -1,
                        newerAutoBookmark = null,
                        totalPages = msg.totalPages,
                        isEndOfBook = false,
                        bookData = msg.bookData,
                        showBookmarkActionDialog = false,
                        bookmarkWasCreated = false,
                        pdfPages = createInitialPages(msg.totalPages),
                        interfaceVisibilityState = PdfInterfaceVisibilityState.Initial
                    ) to setOf(
                        PdfReaderEffect.RequestAutoBookmark(msg.bookId),
                        PdfReaderEffect.SaveLastReadAndOpenBook(msg.bookId),
                        PdfReaderEffect.HideInitialInterface
                    )
                }
            }

            // The open-book marker is written at once; the document load sends StartPdfReader,
            // which writes it again and builds the content state.
            is PdfReaderMsg.InitBook -> when (state) {
                is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.None, is PdfReaderState.Content ->
                    state to setOf(PdfReaderEffect.SaveLastReadAndOpenBook(msg.bookData.bookId))
            }

            // Before the book is open StartPdfReader requests the auto-bookmark itself, so only an
            // open book asks here.
            is PdfReaderMsg.InitAutoBookmarkSync -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state to setOf(PdfReaderEffect.RequestAutoBookmark(msg.bookId))
            }

            is PdfReaderMsg.ConfirmAutoBookmark -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    newerAutoBookmark = null,
                ) to emptySet()
            }

            is PdfReaderMsg.DismissAutoBookmarkAlertDialog -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    newerAutoBookmark = null,
                ) to emptySet()
            }

            is PdfReaderMsg.CurrentPageChanged -> {
                state.reduceContent {
                    // Pages at or past the end clamp to the last page: with 20 pages a report of
                    // 25 becomes 19, while the window arithmetic below still uses the reported
                    // page.
                    val newPage = msg.currentPage.takeIf { page -> page < it.totalPages } ?: (it.totalPages - 1)
                    // For a step of at most one page, only the old window's edge page that leaves
                    // the window is released: from 10, a move to 11 releases 5 and a move to 9 releases 15.
                    val indexStart = if (msg.currentPage > it.currentPage) it.currentPage - PAGE_LOAD_BUFFER else -1
                    val indexEnd = if (msg.currentPage < it.currentPage) it.currentPage + PAGE_LOAD_BUFFER else Int.MAX_VALUE
                    // The copy leaves the old state's page map as it was.
                    val pages = it.pdfPages.toMutableMap()
                    // From the start value -1, a first report of page 3 counts as a jump: the old
                    // window -6..4 minus the new window -2..8 leaves only negative pages, so
                    // nothing is released.
                    if (abs(it.currentPage - msg.currentPage) > 1) {
                        // A jump releases every page of the old window that is not in the new one.
                        (IntRange(it.currentPage - PAGE_LOAD_BUFFER, it.currentPage + PAGE_LOAD_BUFFER) -
                            IntRange(msg.currentPage - PAGE_LOAD_BUFFER, msg.currentPage + PAGE_LOAD_BUFFER))
                            .filter { page -> page >= 0 }
                            .forEach { page -> pages[page] = PdfPageState.None }
                    } else {
                        // The sentinels -1 and Int.MAX_VALUE fail these guards, so a step in one
                        // direction never releases the opposite edge, and an edge before the first
                        // page or past the map's size is skipped.
                        if (indexStart >= 0) pages[indexStart] = PdfPageState.None
                        if (indexEnd < it.pdfPages.size) pages[indexEnd] = PdfPageState.None
                    }
                    val newState = it.copy(
                        currentPage = newPage,
                        pdfPages = pages,
                    )
                    // The first page reported after opening writes no auto-bookmark.
                    val autoBookmark = if (!msg.initialPage) {
                        // Page and percent come from the clamped page in newState.
                        PdfReaderEffect.UpdateLocalAutoBookmark(
                            currentPage = newState.currentPage,
                            bookId = newState.bookId,
                            isMine = newState.bookData.isMine(),
                            percent = newState.percent,
                            title = newState.bookData.bookTitle,
                            path = newState.bookData.pathToPdf,
                        )
                    } else null
                    // The load request goes out even when nothing needs loading; loadCurrent is
                    // true only while the clamped page is still None, and setOfNotNull drops a
                    // missing auto-bookmark.
                    newState to setOfNotNull(
                        PdfReaderEffect.CurrentAndBufferPageLoadData(
                            bookId = newState.bookId,
                            currentPage = newPage,
                            document = msg.document,
                            totalPages = newState.totalPages,
                            bookTitle = newState.bookData.bookTitle,
                            loadCurrent = newState.pdfPages[newPage] == PdfPageState.None,
                            listBufferPageForLoad = findPagesToLoad(newPage, newState.pdfPages),
                        ),
                        autoBookmark,
                    )
                }
            }

            is PdfReaderMsg.BookEndChange -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    isEndOfBook = msg.isEndOfBook,
                ) to emptySet()
            }

            is PdfReaderMsg.CreateBookmark -> state.reduceContent {
                // Creating a bookmark also shows the interface; the effect carries the page, book
                // id and percent at the time of the message.
                it.copy(
                    interfaceVisibilityState = PdfInterfaceVisibilityState.Shown,
                    bookmarkWasCreated = true,
                ) to setOf(PdfReaderEffect.CreateBookmark(it.currentPage, it.bookId, it.percent))
            }

            is PdfReaderMsg.CloseActionBookmarkDialog -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    showBookmarkActionDialog = false,
                ) to emptySet()
            }

            is PdfReaderMsg.DeleteBookmark -> state.reduceContent {
                // The delete effect names the current page and book; here only the created flag is
                // reset.
                it.copy(bookmarkWasCreated = false) to setOf(PdfReaderEffect.DeleteBookmark(it.currentPage, it.bookId))
            }

            is PdfReaderMsg.OrientationChanged -> state.reduceContent {
                // Pages rendered for the old orientation are dropped: the page map is rebuilt and
                // the current page and its buffer are loaded again from the message's document.
                val updated = it.copy(pdfPages = createInitialPages(it.totalPages))
                // Unlike a page change, the current page is always reloaded, and because every
                // page is None again the buffer list holds every other existing page in the
                // window.
                updated to setOf(
                    PdfReaderEffect.CurrentAndBufferPageLoadData(
                        bookId = updated.bookId,
                        currentPage = updated.currentPage,
                        document = msg.document,
                        totalPages = updated.totalPages,
                        bookTitle = updated.bookData.bookTitle,
                        loadCurrent = true,
                        listBufferPageForLoad = findPagesToLoad(updated.currentPage, updated.pdfPages),
                    )
                )
            }

            is PdfReaderMsg.UpdateInterfaceVisibility -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    interfaceVisibilityState = msg.pdfInterfaceVisibilityState,
                ) to emptySet()
            }

            is PdfReaderMsg.HideInterfaceAfterStart -> state.reduceContent {
                // Hidden is set only from Content; in None or Terminal this message is ignored.
                it.copy(
                    interfaceVisibilityState = PdfInterfaceVisibilityState.Hidden,
                ) to emptySet()
            }
        }

    companion object {
        /**
         * Five pages on each side make a window of up to eleven pages, the current one included.
         */
        private const val PAGE_LOAD_BUFFER = 5

        // Pages around the current one (within PAGE_LOAD_BUFFER) that are not loaded yet
        fun findPagesToLoad(currentPage: Int, pdfPages: Map<Int, PdfPageState>): List<Int> {
            val startIndex = currentPage - PAGE_LOAD_BUFFER
            val endIndex = currentPage + PAGE_LOAD_BUFFER

            // Indices below zero or past the last page are not keys of the map and drop out: with
            // current page 0 and ten unloaded pages the result is 1..5.
            return (startIndex..endIndex)
                .filter { index ->
                    index != currentPage &&
                        index in pdfPages.keys &&
                        pdfPages[index] == PdfPageState.None
                }
        }

        /**
         * One None entry per page index; zero or negative totalPages gives an empty map.
         */
        private fun createInitialPages(totalPages: Int): Map<Int, PdfPageState> =
            (0 until totalPages).associateWith { PdfPageState.None }

        /**
         * Messages that need an open book pass through here: None and Terminal come back unchanged
         * with no effects, and only Content reaches the lambda.
         */
        private fun PdfReaderState.reduceContent(
            defReduce: (PdfReaderState.Content) -> Pair<PdfReaderState, Set<PdfReaderEffect>>,
        ): Pair<PdfReaderState, Set<PdfReaderEffect>> =
            when (this) {
                is PdfReaderState.None,
                is PdfReaderState.Terminal,
                -> this to emptySet()

                is PdfReaderState.Content -> defReduce.invoke(this)
            }
    }
}
