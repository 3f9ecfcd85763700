/*
 * Backs a PDF reader screen: it opens the book's document on the IO dispatcher and forwards user
 * and load events as messages to PdfReaderStateHandler, whose state stream it turns into the flows
 * the UI observes. Reader state is combined with the book's bookmarks into UiState, the current
 * page is mirrored into SavedStateHandle, and a bookmark sync runs after enough distinct pages are
 * visited or on an explicit seek. Init must clear a saved page that belongs to another book before
 * InitBook reads it. onCleared releases the document, its stream and the download listener
 * registered in init.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.domain.pdf.usecase.FlowActualBookmarkForArtUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.SyncBookmarksUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.dialog.velbetec.domain.IsVelbeTecDialogEnabledUseCase
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderExitAction
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandler
import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderDependencyProvider
import ru.calvovel.android.feature.pdfreader.doman.usecases.DecryptCustomEncryptionUseCase
import ru.calvovel.android.feature.pdfreader.utils.ContentInputStream
import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher

class PdfRenderViewModel(
    internal val pdfBookData: PdfBookData,
    internal val savedStateHandle: SavedStateHandle,
    internal val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val contentResolver: ContentResolver,
    internal val stateHandler: PdfReaderStateHandler,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val downloadManager: LTBookDownloadManager,
    flowActualBookmarkForArtUseCase: FlowActualBookmarkForArtUseCase,
    pdfReaderDependencyProvider: PdfReaderDependencyProvider,
    internal val decryptCustomEncryptionUseCase: DecryptCustomEncryptionUseCase,
    private val syncBookmarksUseCase: SyncBookmarksUseCase,
    private val resourceProvider: ResourceProvider,
    private val readersLoadPerformanceTrack: ReadersLoadPerformanceTrack,
    private val showDialogUseCase: ShowDialogUseCase,
    private val isVelbeTecDialogEnabledUseCase: IsVelbeTecDialogEnabledUseCase,
    internal val upsellLauncher: UpsellLauncher,
) : ViewModel() {

    private val bookmarksFlow = flowActualBookmarkForArtUseCase(pdfBookData.bookId)

    /**
     * Stays null until a load assigns it; onPageChanged logs and returns and orientationChanged
     * does nothing while it is null.
     */
    internal var document: MuPDFCore? = null
    /**
     * Kept only so onCleared can close it; each createDocument call replaces the previous
     * reference.
     */
    private var inputStream: ContentInputStream? = null
    /**
     * Distinct pages visited since the last sync; because it is a set, revisiting a page does not
     * count again. It is guarded by synchronized because onPageChanged runs both from IO
     * coroutines (nextPage, prevPage, confirmNewAutoBookmark) and from callers on other threads.
     */
    private val pendingPages = mutableSetOf<Int>()

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit suspends until collectors take
     * the value and actions emitted with no collector are lost.
     */
    internal val uiActions = MutableSharedFlow<UiAction>()
    private val uiActionFlow: SharedFlow<UiAction> = uiActions.asSharedFlow()

    /**
     * combine emits only after both the reader state and the bookmarks have produced a value;
     * flowOn moves the mapping, and the upstream flows, onto IO.
     */
    private val uiStateFlow = combine(stateHandler.stateFlow, bookmarksFlow, ::Pair)
        .map(::mapToUiState)
        .flowOn(coroutineDispatcherProvider.io())

    /**
     * Only Content states carry a page; distinctUntilChanged means the saved position is written
     * once per actual page change, and only while something collects currentPage.
     */
    private val currentPageFlow = stateHandler.stateFlow.filterIsInstance<PdfReaderState.Content>()
        .map { it.currentPage }
        .distinctUntilChanged()
        .onEach { savedStateHandle[SAVED_POSITION] = it }

    /**
     * distinctUntilChanged drops page lists equal to the previous one, so unrelated state changes
     * do not re-emit the pages.
     */
    private val pdfPagesFlow = stateHandler.stateFlow.filterIsInstance<PdfReaderState.Content>()
        .transform { PdfPagesListCollector(this).emit(it) }
        .distinctUntilChanged()

    internal var pdfPath: String? = null

    val currentPage: Flow<Int>
        get() = currentPageFlow
    val pdfPages: Flow<ImmutableList<PdfPageState>>
        get() = pdfPagesFlow
    val uiAction: Flow<UiAction>
        get() = uiActionFlow
    val uiState: Flow<UiState>
        get() = uiStateFlow

    /**
     * Reopens the reader only when a fragment of this same book finishes downloading; downloads of
     * other books and of full books are ignored.
     */
    private val onDownloadCompleteListener: LTBookDownloadManager.Delegate = object : LTBookDownloadManager.Delegate {
        override fun onDownloadCompleted(bookId: Long) {
            if (bookId == pdfBookData.bookId && pdfBookData.isFragment()) {
                pdfReaderDependencyProvider.openPdfReader(pdfBookData.bookId)
            }
        }
    }

    init {
        readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.END_PREPARATION_BOOK)
        // A saved position from a different book would open the new book at the wrong page, so it
        // is removed here, synchronously, before the InitBook coroutine below reads
        // SAVED_POSITION.
        val bookId = savedStateHandle.get<Long>(SAVED_BOOK_ID_KEY)
        if (bookId != null && bookId != pdfBookData.bookId) {
            savedStateHandle.remove<Int>(SAVED_POSITION)
        }
        savedStateHandle[SAVED_BOOK_ID_KEY] = pdfBookData.bookId

        // On a load failure the screen-load traces are dropped, the book's files are deleted and
        // the reader is closed with either a dialog or a snackbar.
        viewModelScope.launch {
            runCatching { initialLoadPdfDocument(pdfBookData.pathToPdf) }
                .onFailure { e ->
                    readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD)
                    readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH)
                    // Coroutine cancellation uses this same exception type on the JVM; it means
                    // the scope ended, so nothing is logged or deleted.
                    val isCancellationException = e is CancellationException
                    if (isCancellationException) return@onFailure

                    logger.e(e, "pdf_reader", "Error initialLoadPdfDocument")
                    logger.d(
                        "logs4support::",
                        "Error on parsing pdf for " +
                                "${pdfBookData.bookId}" +
                                " is Custom book " +
                                "${pdfBookData.isUserCustomBook}. Delete book files"
                    )
                    downloadManager.deleteBookFiles(pdfBookData.bookId, false)
                    val exitAction =
                        if (isVelbeTecDialogEnabledUseCase()) {
                            PdfReaderExitAction.CorruptedFileDialog
                        } else {
                            PdfReaderExitAction.ParseErrorSnackbar(
                                resourceProvider.getString(
                                    ru.calvovel.android.strings.R.string.reader_error_book_loading
                                ),
                                pdfBookData.bookId
                            )
                        }
                    sendMsg(PdfReaderMsg.ClosePdfReader(exitAction = exitAction))
                }
        }

        // position is null on a fresh open and the last saved page after process recreation.
        viewModelScope.launch {
            stateHandler.handle(
                PdfReaderMsg.InitBook(
                    bookData = pdfBookData,
                    position = savedStateHandle.get<Int>(SAVED_POSITION)
                )
            )
        }

        // Custom user books get no automatic bookmark sync; flowOf emits once, so this sends a
        // single InitAutoBookmarkSync message.
        if (!pdfBookData.isUserCustomBook) {
            viewModelScope.launch {
                flowOf(pdfBookData.bookId)
                    .onEach { stateHandler.handle(PdfReaderMsg.InitAutoBookmarkSync(it)) }
                    .collect()
            }
        }

        downloadManager.addDelegate(onDownloadCompleteListener)
    }

    /**
     * Records the path before opening, then does all document work on the IO dispatcher.
     */
    private suspend fun initialLoadPdfDocument(path: String) = withContext(
        coroutineDispatcherProvider.io()
    ) {
        pdfPath = path
        // Custom books carry a URI string, other books a plain file path; the closure opens the
        // document (decrypting and retrying once on failure), then starts the reader on it.
        PdfRenderViewModelInitialLoadPdfDocumentClosure2(this@PdfRenderViewModel, path).invoke(this)
    }

    internal fun createDocument(file: File): MuPDFCore {
        // The file length is passed as the stream's size.
        val stream = ContentInputStream(contentResolver, Uri.fromFile(file), file.length())
        inputStream = stream
        return MuPDFCore(stream)
    }

    internal fun createDocumentFromUri(uri: Uri): MuPDFCore {
        // The size stays -1 when it cannot be determined
        val fileSize = if (uri.scheme != URI_SCHEME_CONTENT) {
            runCatching { File(uri.path ?: "").length() }.getOrDefault(-1L)
        } else {
            // For content URIs the size comes from the first cursor row; a null cursor, empty
            // cursor, missing SIZE column or thrown exception all leave -1.
            runCatching {
                var size = -1L
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getColumnIndex(OpenableColumns.SIZE)
                            .takeIf { it != -1 }
                            ?.let { size = cursor.getLong(it) }
                    }
                }
                size
            }.getOrDefault(-1L)
        }
        val stream = ContentInputStream(contentResolver, uri, fileSize)
        inputStream = stream
        return MuPDFCore(stream)
    }

    /**
     * Falls back to "Unknown" when the query returns null, the cursor is empty, the DISPLAY_NAME
     * column is absent, its value is null, or the query throws.
     */
    internal fun getFileNameFromUri(uri: Uri): String {
        val fileName = runCatching {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex != -1) cursor.getString(columnIndex) else null
                } else {
                    null
                }
            }
        }.getOrNull()
        return fileName ?: "Unknown"
    }

    internal fun mapToUiState(content: Pair<PdfReaderState, List<PdfBookmarkDomain>?>): UiState {
        return when (val state = content.first) {
            is PdfReaderState.Content -> {
                // Runs on every Content emission, not only the first.
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD)
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH)
                UiState(
                    bookId = state.bookId,
                    totalPages = state.totalPages,
                    initialLoading = state.currentPage < 0,
                    newerBookmarkFromNetwork = state.newerAutoBookmark,
                    hasBookmarkOnPage = content.second?.any {
                        it.page == state.currentPage
                    } ?: false,
                    bookTitle = state.bookData.bookTitle,
                    isFragment = state.bookData.isFragment(),
                    showBookmarkActionDialog = state.showBookmarkActionDialog,
                    bookmarkWasCreated = state.bookmarkWasCreated,
                    interfaceIsVisible = state.interfaceVisibilityState.isVisible
                )
            }

            // Before any state arrives the UI shows loading; a Terminal state maps to default
            // UiState values.
            PdfReaderState.None -> UiState(initialLoading = true)
            is PdfReaderState.Terminal -> UiState()
        }
    }

    /**
     * Jumps to the page of the newer network bookmark, or stays on the current page if there is
     * none, and passes seek = true so a bookmark sync starts at once.
     */
    fun confirmNewAutoBookmark() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Both first() calls suspend until their flows produce a value, so this waits for a
            // loaded state.
            val uiState = uiState.first()
            val page = currentPage.first()
            val newPage =
                uiState.newerBookmarkFromNetwork?.pageNumber
                    ?: page
            sendMsg(PdfReaderMsg.ConfirmAutoBookmark)
            onPageChanged(newPage, true)
        }
    }

    fun dismissNewAutoBookmark() {
        sendMsg(PdfReaderMsg.DismissAutoBookmarkAlertDialog)
    }

    /**
     * Turns the exit reason chosen on close into the matching dialog, snackbar or message; None
     * shows nothing.
     */
    fun handleReaderExitAction(exitAction: PdfReaderExitAction) {
        when (exitAction) {
            PdfReaderExitAction.None -> Unit
            PdfReaderExitAction.CorruptedFileDialog -> showDialogUseCase(ImmediatelyDialog.VelbeTecDialog)
            is PdfReaderExitAction.ParseErrorSnackbar -> snackbarDependencyProvider.showReaderParseErrorSnackbar(
                messageString = exitAction.message,
                bookId = exitAction.bookId
            )

            is PdfReaderExitAction.ToastMessage -> snackbarDependencyProvider.showMessage(
                message = exitAction.message
            )
        }
    }

    fun nextPage() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val page = currentPage.first()
            // Example: with 10 pages maxPage is 9, so page 8 moves to 9 and page 9 stays put; with
            // 0 pages maxPage is -1 and nothing moves.
            val maxPage = uiState.first().totalPages - 1
            val newPage = page + 1
            if (page < maxPage) {
                onPageChanged(newPage)
            }
        }
    }

    override fun onCleared() {
        // The document is released first, then the stream it was built on is closed.
        document?.onDestroy()
        document = null
        inputStream?.close()
        inputStream = null
        downloadManager.removeDelegate(onDownloadCompleteListener)
        super.onCleared()
    }

    /**
     * Asks the state handler to move to page using the open document and counts the page toward
     * the next bookmark sync.
     */
    fun onPageChanged(page: Int, seek: Boolean = false) {
        val document = this.document
        if (document == null) {
            logger.e("pdf_reader", "Cant change page, document is null")
            return
        }
        sendMsg(
            PdfReaderMsg.CurrentPageChanged(
                currentPage = page,
                document = document
            )
        )
        // Example: visiting 3, 4, 4, 5, 6, 7 fills the set to five entries at page 7, which starts
        // a sync and empties the set.
        synchronized(pendingPages) {
            pendingPages.add(page)
            if (pendingPages.size >= PAGE_READ_FOR_SYNC) {
                startBookmarkSync()
                pendingPages.clear()
            }
        }
        // A seek syncs regardless of the counter, so a seek that also reaches the threshold syncs
        // twice.
        if (seek) startBookmarkSync()
    }

    fun orientationChanged() {
        document?.let { document ->
            sendMsg(PdfReaderMsg.OrientationChanged(document))
        }
    }

    fun prevPage() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val page = currentPage.first()
            val newPage = page - 1
            // Page 0 is the first page, so going back from it does nothing.
            if (page > 0) {
                onPageChanged(newPage)
            }
        }
    }

    /**
     * Fire-and-forget: each message is handled in its own coroutine on viewModelScope and the
     * caller does not wait for the result.
     */
    fun sendMsg(msg: PdfReaderMsg) {
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    /**
     * The sync is keyed only by the book id.
     */
    fun startBookmarkSync() {
        syncBookmarksUseCase(pdfBookData.bookId)
    }

    companion object {
        /**
         * SavedStateHandle key for the last current page; SAVED_BOOK_ID_KEY records which book
         * that page belongs to.
         */
        const val SAVED_POSITION = "position"
        const val SAVED_BOOK_ID_KEY = "saved_book_id"
        const val URI_SCHEME_CONTENT = "content"
        /**
         * Number of distinct pages visited before a bookmark sync is started.
         */
        const val PAGE_READ_FOR_SYNC = 5
    }
}
