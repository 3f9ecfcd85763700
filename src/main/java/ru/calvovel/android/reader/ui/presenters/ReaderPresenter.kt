package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.speech.tts.TextToSpeech

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.EventLoop
import ru.calvovel.android.reader.generated.FillDirection
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderPaginationObserver
import ru.calvovel.android.reader.generated.ReaderSearchObserver
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.generated.RenderDelegate
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManagerImpl
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.SelectionManagerImpl
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallbackImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.parsers.FB2Parser
import ru.calvovel.android.reader.parsers.ParserFatalError
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.utils.Utils

/**
 * Presenter for the reader screen. Work is split between uiScope (UI dispatcher, cancelled through
 * paginationJob) and scope (background dispatcher, cancelled through bgJob), so the two job groups
 * can be cancelled separately.
 */
class ReaderPresenter (
    var book: ReaderBook,
    var readerView: ReaderView?,
    var context: Context?,
    val uiDispatcher: CoroutineDispatcher,
    val bgDispatcher: CoroutineDispatcher,
    var bookHasAds: Boolean,
    val footNoteReferenceManager: FootNoteReferenceManager,
) : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener, TouchActionsCallback, QuoteActions,
    OnReferenceControlVisibilityChangeListener {

    abstract class TypefaceCacheRenderDelegate : RenderDelegate() {
        abstract fun clearTypefaceCache()
    }

    /**
     * The page caches are CopyOnWriteArrayList because they are cleared and filled on the
     * background dispatcher while UI coroutines read them; iteration sees a snapshot rather than
     * throwing on concurrent change.
     */
    var pointers: MutableList<String> = CopyOnWriteArrayList()
    var pageBitmaps: MutableList<Bitmap> = CopyOnWriteArrayList()
    var pageRects: MutableList<ArrayList<Pair<String, Rect>>> = CopyOnWriteArrayList()
    var highlightRects: MutableList<ArrayList<Pair<String, Rect>>> = CopyOnWriteArrayList()

    var pages: MutableList<ReaderPage> = CopyOnWriteArrayList()
    var pageOffsets: MutableList<Int> = CopyOnWriteArrayList()
    var pageTexts: MutableList<String> = CopyOnWriteArrayList()
    /**
     * anchorIndexMap and tocObjects are plain collections, so unlike the page lists they give no
     * protection against access from several threads.
     */
    val anchorIndexMap = HashMap<String, Int>()

    var pageMetas: MutableList<ReaderPageMeta> = CopyOnWriteArrayList()
    val tocObjects = ArrayList<ReaderTocObject>()

    var quotes: MutableList<ReaderSelectionNote> = CopyOnWriteArrayList()
    var bookmarks: MutableList<ReaderSelectionNote> = CopyOnWriteArrayList()

    var sessionStartTime = System.currentTimeMillis()
    var charCounts: MutableList<Int> = CopyOnWriteArrayList()
    var onboardingLevel = OnboardingLevel.BOARD_SPLASH

    val paginationJob: CompletableJob = Job()
    val bgJob: CompletableJob = Job()

    var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    val uiScope = CoroutineScope(uiDispatcher + paginationJob)
    val scope = CoroutineScope(bgDispatcher + bgJob)

    val selectionPopupCallback = SelectionPopupVisibilityCallbackImpl(this, scope, uiScope)

    val selectionManager: SelectionManager = SelectionManagerImpl(
        this,
        { readerView?.pickersCoordinate },
        selectionPopupCallback,
        (context?.resources?.getDimension(R.dimen.picker_width_mini)?.div(2))?.toInt() ?: 0,
        (context?.resources?.getDimension(R.dimen.reader_header_height))?.toInt() ?: 0
    )
    val noteReferenceManager: NoteReferenceManager = NoteReferenceManagerImpl(scope, uiScope)

    // Rebuilds the cached pages around the current position when a rebuild is pending
    val updatePages: () -> Unit = bgDispatcher.debounce {
        var updateJob: Job? = null
        if (needsRebuild) {
            // Order matters: the builder and typeface cache are reset and all page arrays cleared
            // before any page is inserted, so old pages never mix with the new set.
            reinitBuilder(null, screenWidth, screenHeight)
            renderDelegate?.clearTypefaceCache()
            clearArrays()
            // rebuild page set
            reader?.goToPointer(getCurrentBookPosition()?.pointer)
            insertPage(reader?.currentPage, isNext = true)
            val visibleJobRef = AtomicReference<Job?>()
            val loadVisibleJob = uiScope.launch(
                block = ReaderPresenterUpdatePagesUpdateCurrentPageUiJobClosure1x1(this@ReaderPresenter, visibleJobRef)
            )
            val currentPage: ReaderPage? = reader?.currentPage
            // averageLeft counts pages added after the current page and averageRight counts pages
            // added before it; the edge UI job receives both counts. With animation each side can
            // get up to DEVICE_PORTION pages, otherwise exactly one.
            val averageLeft = AtomicReference<Int?>(0)
            // Forward fill is skipped on the last page and backward fill on the first, so nothing
            // is requested past either end of the book.
            if (currentPage?.isLastPage != true) {
                if (hasPageAnimation()) {
                    reader?.let { pageReader ->
                        pageReader.getPagesFromPointer(reader?.currentPage?.endPointer,
                            DEVICE_PORTION, FillDirection.FILL_DIRECTION_FORWARD)
                            ?.forEach {
                                insertPage(it, isNext = true)
                                averageLeft.set((averageLeft.get() ?: 0) + 1)
                            }
                    }
                } else {
                    insertPage(reader?.nextPage, isNext = true)
                    averageLeft.set((averageLeft.get() ?: 0) + 1)
                }
            }
            val averageRight = AtomicReference<Int?>(0)
            if (currentPage?.isFirstPage != true) {
                if (hasPageAnimation()) {
                    reader?.let { pageReader ->
                        pageReader
                            .getPagesFromPointer(reader?.currentPage?.startPointer,
                                DEVICE_PORTION, FillDirection.FILL_DIRECTION_BACKWARD)
                            ?.forEach {
                                insertPage(it, isNext = false)
                                averageRight.set((averageRight.get() ?: 0) + 1)
                            }
                    }
                } else {
                    // Here the counter is bumped before the insert, the reverse of the forward
                    // branch; the count the edge job reads can be one ahead while the insert is
                    // still running.
                    averageRight.set((averageRight.get() ?: 0) + 1)
                    insertPage(reader?.prevPage, isNext = false)
                }
            }
            val loadEdgeJob = uiScope.launch(
                block = ReaderPresenterUpdatePagesUpdateNotVisiblePageUiJobClosure1x1(this@ReaderPresenter, averageRight, averageLeft)
            )
            // The background job is given both UI jobs and the reference to the visible job, so it
            // can be tied to their completion; this job is what the debounced call returns.
            updateJob = scope.launch(
                block = ReaderPresenterUpdatePagesClosure1x3(loadVisibleJob, loadEdgeJob, visibleJobRef)
            )
        }
        updateJob
    }

    companion object {
        /**
         * Delay before the menu is hidden; the unit is presumably milliseconds, like the other
         * delay values here.
         */
        const val HIDE_MENU_DELAY = 150L
        // book paragraphs link paths
        const val COVER_POINTER = "/-1/-1"
        const val MIN_HIDE_ANIMATION_DELAY = 300L
        const val MAX_HIDE_ANIMATION_DELAY = 600L
        const val AVERAGE_PAGES_PER_SECOND_PARSED = 35f

        const val MIN_DISTANCE = 30
        /**
         * Presumably a reading-speed ceiling of characters per minute, used together with
         * charCounts.
         */
        const val MAX_READ_COUNT_CHARS_IN_MINUTE = 7000

        /**
         * 30 * 1000 = 30000, i.e. 30 seconds if read as milliseconds.
         */
        const val DEFAULT_TIME_PARSING_TIME = 30 * 1000

        const val FRAGMENT_BOOK_PERCENT = 20
        const val MAX_READING_PERCENTAGE = 100

        const val DEFAULT_TTS_ENGINE = "com.google.android.tts"

        const val CORRECT_PATH = "fb3"
        /**
         * Path the native code can return with the folder doubled; CORRECT_PATH is the single
         * form.
         */
        const val ERRONEOUS_RETURNED_PATH_FROM_C = "fb3/fb3"

        const val DISPLAY_PARTS = 15

        const val MAX_CACHE_SIZE_PAGES = 3
        const val MAX_FREE_COUNT_PAGES = 999
        const val MAX_MULTIPLIER_FOR_SHORT_REFERENCE = 5
        const val PAGES_WITHOUT_SWITCHING_ADS = 13
        const val FB2_POSTFIX = ".fb2"
        const val FB3_POSTFIX = ".fb3"
        const val EPUB_POSTFIX = ".epub"
        const val ENCODED_POSTFIX = "encoded"

        const val DEFAULT_TOP_SELECTION_MARGIN = 20f

        const val EPUB_CUSTOM_ID = -2L
        const val EPUB_CUSTOM_TITLE = "custom"

        @JvmField
        var columnCount = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4
    }

    lateinit var dataProvider: DataProvider
    lateinit var bitmapBuilder: BitmapBuilder
    var parser: Parser? = null
    var eventLoop: EventLoop? = null

    var renderDelegate: TypefaceCacheRenderDelegate? = null

    var reader: Reader? = null
    var needsRebuild = false

    var bookHasSearchText: Boolean? = null

    var screenWidth = 0
    var screenHeight = 0

    var textToSpeech: TextToSpeech? = null
    var isSpeechStopped = false

    var cachedLoaded: Boolean? = null
    var loadFuture: Future<*>? = null
    var isAccumulating = false
    var isListening = false

    var autoScrollTimer: Timer? = null
    var accumulateCount = 0
    var accumulatedHeight = 0
    var maxHeight = 0

    var countPagesBeforeSwitchingAds = 0
    var adsIndex = 0
    var initJob: Job? = null

    var lastLoadedPage = 0
    var lastPath: String? = null
    var selectionColor: String? = null

    var currentReaderSelection: ReaderSelection? = null
    var analyticsTags: Set<String>? = null

    var boardActionShown = false
    var parserErrorShown = false

    val readerSearchObserver = object : ReaderSearchObserver {
        override fun onSearchResults(
            searchResults: ArrayList<ReaderSearchResult>,
            isFull: Boolean
        ) {
            uiScope.launch(
                block = ReaderPresenterReaderSearchObserverOnSearchResultsClosure1x1(this@ReaderPresenter, searchResults)
            )
        }
    }

    val readerPaginationObserver = object : ReaderPaginationObserver {
        // isAccumulating is set before the UI update and cleared again in onStart, so it marks
        // whether pagination has finished. lastLoadedPage holds the count of page metas, or 0 if
        // titles is null.
        override fun onCompletion(titles: ArrayList<ReaderPageMeta>?) {
            isAccumulating = true
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x1(this@ReaderPresenter))
            lastLoadedPage = titles?.size ?: 0
            // The metas are replaced as a whole: clear and then add, so a repeated completion
            // never leaves duplicate entries.
            pageMetas.clear()
            pageMetas.addAll(0, titles ?: arrayListOf())
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x2(this@ReaderPresenter))
            scope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x3(this@ReaderPresenter))
        }

        override fun onProgress(progress: Float) {
            // Progress is dropped while no view is attached.
            readerView?.let {
                uiScope.launch(
                    block = ReaderPresenterReaderPaginationObserverOnProgressClosure1x1(this@ReaderPresenter, progress)
                )
            }
        }

        override fun onStart() {
            pageMetas.clear()
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnStartClosure1x1(this@ReaderPresenter))
            isAccumulating = false
        }
    }

    internal fun accumulateInfo(height: Int, pageMaxHeight: Int) {
        accumulatedHeight += height
        // A zero height never replaces the maximum. accumulatedHeight keeps growing until it is
        // reset elsewhere.
        if (pageMaxHeight != 0 && pageMaxHeight > maxHeight) {
            maxHeight = pageMaxHeight
        }
    }

    internal fun clearArrays() {
        pageBitmaps.clear()
        pages.clear()
        pointers.clear()
        highlightRects.clear()
        pageRects.clear()
        pageOffsets.clear()
        pageTexts.clear()
    }

    /**
     * Failures are only printed, never rethrown. The result of mkdirs or createNewFile is ignored,
     * so the caller cannot tell whether the path was created.
     */
    internal fun createFileByPath(path: String, isDirectory: Boolean) {
        val file = File(path)
        if (!file.exists()) {
            try {
                if (isDirectory) {
                    file.mkdirs()
                } else {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun initAdsViews() {
        readerView?.hideAds()
    }

    internal fun initParser() {
        // Encrypted books are first parsed by FB2Parser into a separate folder, and the native
        // parser then reads from that folder instead of the original book path.
        if (book.isEncrypted) {
            val bookPathEncrypted = getBookPathEncrypted(context, book.hubId, !book.isNotSubscr, book.bookType)
            val file = File(bookPathEncrypted)
            if (!file.exists()) {
                file.mkdirs()
            }
            try {
                FB2Parser().parseBook(getBookPath(), bookPathEncrypted)
            } catch (e: Exception) {
                // Only a missing file or a ParserFatalError is handled here; any other exception
                // propagates to the caller.
                if (e !is FileNotFoundException && e !is ParserFatalError) {
                    throw e
                }
                // report the parsing failure only once
                if (!parserErrorShown) {
                    parserErrorShown = true
                    uiScope.launch(block = ReaderPresenterInitParserClosure(this))
                }
            }
        }
        // The native parser is created even when the FB2 step above failed, so parseBook can still
        // be given an encrypted path whose contents were never produced.
        parser = Parser.create(dataProvider)
        parser?.setDocumentInfoObserver(ReaderPresenterInitParserClosure2(this))
        parser?.parseBook(
            if (book.isEncrypted) {
                getBookPathEncrypted(context, book.hubId, !book.isNotSubscr, book.bookType)
            } else {
                getBookPath()
            }
        )
    }

    internal suspend fun initReader() {
        // initView runs on the calling dispatcher, and the rest of the work moves to bgDispatcher;
        // this suspends until that background work completes.
        readerView?.initView()
        withContext(bgDispatcher, ReaderPresenterInitReaderClosure2(this))
    }
}
