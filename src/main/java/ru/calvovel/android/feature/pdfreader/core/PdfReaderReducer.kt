package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.tea.Reducer

/**
 * Routes every message through one reducer, handing domain messages to the injected domain reducer
 * and handling the rest here, so each message yields a new state plus the set of effects to run.
 */
class PdfReaderReducer(private val domainReducer: PdfReaderDomainReducer) :
    Reducer<PdfReaderState, PdfReaderMsg, PdfReaderEffect> {
    override fun invoke(
        state: PdfReaderState,
        msg: PdfReaderMsg
    ): Pair<PdfReaderState, Set<PdfReaderEffect>> =
        when (msg) {
            is PdfReaderDomainMsg -> {
                domainReducer.invoke(state, msg)
            }

            is PdfReaderMsg.ClosePdfReader -> {
                // None and Terminal carry no book id, so CloseBook is still emitted but with -1 in
                // place of a real id.
                val bookId = when (state) {
                    is PdfReaderState.Content -> state.bookId
                    is PdfReaderState.None, is PdfReaderState.Terminal -> -1L
                }
                // Closing always ends in Terminal, whatever the previous state, and keeps the page
                // count and exit action from the message.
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
                    // An id of -1 ends the session at once with default Terminal values and no
                    // effects.
                    PdfReaderState.Terminal() to emptySet()
                } else {
                    // Page starts at -1 until the first page change arrives; every page is marked
                    // not loaded.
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
                // Page changes are ignored unless a book is open.
                state.reduceContent {
                    // The message page is zero-based while state keeps it one-based, so page 0 is
                    // stored as 1.
                    val newPage = msg.pageNumber + 1
                    it.copy(
                        currentPage = newPage
                    ) to emptySet()
                }
            }

            is PdfReaderMsg.BookEndChange -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    isEndOfBook = msg.isEndOfBook,
                ) to emptySet()
            }

            is PdfReaderMsg.CreateBookmark -> state.reduceContent {
                // The flag is set before the command runs, so state shows the bookmark as created
                // even if the effect later fails.
                it.copy(bookmarkWasCreated = true) to setOf(PdfReaderEffect.CreateBookmarkCommand)
            }

            is PdfReaderMsg.CloseActionBookmarkDialog -> when (state) {
                is PdfReaderState.None, is PdfReaderState.Terminal -> state to emptySet()
                is PdfReaderState.Content -> state.copy(
                    showBookmarkActionDialog = false,
                ) to emptySet()
            }

            is PdfReaderMsg.DeleteBookmark -> state.reduceContent {
                it.copy(bookmarkWasCreated = false) to setOf(PdfReaderEffect.DeleteBookmarkCommand)
            }

            is PdfReaderMsg.OrientationChanged -> state.reduceContent {
                // Orientation changes leave state untouched and only pass the page to restore to
                // the effect.
                val pageToUpdate = PdfReaderContract.State.getPageToUpdate(
                    currentPage = it.currentPage,
                    totalPages = it.totalPages,
                    newOrientation = msg.orientation
                )
                it to setOf(
                    PdfReaderEffect.OrientationChangeCommand(
                        newOrientation = msg.orientation,
                        pageToUpdate = pageToUpdate,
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
                it.copy(
                    interfaceVisibilityState = PdfInterfaceVisibilityState.Hidden,
                ) to emptySet()
            }
        }

    companion object {
        /**
         * How many pages on each side of the current page are checked for loading.
         */
        private const val PAGE_LOAD_BUFFER = 5

        // Pages around the current one (within PAGE_LOAD_BUFFER) that are not loaded yet
        fun findPagesToLoad(currentPage: Int, pdfPages: Map<Int, PdfPageState>): List<Int> {
            val startIndex = currentPage - PAGE_LOAD_BUFFER
            val endIndex = currentPage + PAGE_LOAD_BUFFER

            // With current page 7 this scans pages 2 to 12, skipping 7, keys missing from the map
            // and pages not in None.
            return (startIndex..endIndex)
                .filter { index ->
                    index != currentPage &&
                        index in pdfPages.keys &&
                        pdfPages[index] == PdfPageState.None
                }
        }

        /**
         * Keys run from 0 to totalPages - 1; a count of zero or less gives an empty map.
         */
        private fun createInitialPages(totalPages: Int): Map<Int, PdfPageState> =
            (0 until totalPages).associateWith { PdfPageState.None }

        /**
         * Runs the given reduction only for Content; any other state is returned unchanged with no
         * effects.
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
