/*
 * Drives a book reader screen. It checks and parses the book file, then creates the native reader
 * engine with a render delegate that measures text and images for it, and keeps a small window of
 * rendered pages around the reading position. That window is a set of parallel per-page lists:
 * pointers, bitmaps, link rects, image rects, pages, percent offsets, texts and character counts.
 * Taps, volume keys, seeking and list scroll events move the position, which is then rebuilt by
 * the debounced updatePages or extended by PageTurnTask on a single-thread executor. The
 * pagination observer fills pageMetas, which feed progress, pages-left and chapter labels, while
 * quotes and bookmarks from the reader actions are drawn onto pages and synchronised. onCreate
 * must run before onStart, because it sets dataProvider and bitmapBuilder, which onStart and
 * initReader read; onDestroy cancels both coroutine jobs and drops the context and view.
 */
package ru.calvovel.android.reader.ui.presenters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import app.reader.ui.view.presenters.callbacks.SyncCallback
import app.store.android.reader.ui.callbacks.AddPageCallback
import app.store.android.reader.ui.callbacks.FullscreenAdPageCallback
import app.store.android.reader.ui.callbacks.PageTurnTask
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.MarkAsReadClickEvent
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.scenario.CheckDraftDraftReleaseDateAndRefreshScenario
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.reader.menu.ShowMenuManager
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.reader.ui.ReaderScrollingView
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.LTReaderStylesContainer
import ru.calvovel.android.reader.ReaderActionsInterface
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.base.entities.BookMetadata
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.generated.Alignment
import ru.calvovel.android.reader.generated.AsyncTask
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.EventLoop
import ru.calvovel.android.reader.generated.FillDirection
import ru.calvovel.android.reader.generated.ImageType
import ru.calvovel.android.reader.generated.LightStyle
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderPaginationObserver
import ru.calvovel.android.reader.generated.ReaderWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.reader.generated.ReaderParagraph
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSearchObserver
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.generated.ReaderSize
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.generated.ReferenceType
import ru.calvovel.android.reader.generated.RenderDelegate
import ru.calvovel.android.reader.generated.SelectionType
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManagerImpl
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.SelectionManagerImpl
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallbackImpl
import ru.calvovel.android.reader.gesture.selection.utils.toGraphicRect
import ru.calvovel.android.reader.gesture.selection.utils.toReaderSelectionNote
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.parsers.FB2Parser
import ru.calvovel.android.reader.parsers.ParserFatalError
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.reader.utils.ReaderPrefUtils
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.Utils
import timber.log.Timber

/**
 * Reading-percent threshold for retention analytics. accumulateInfo sends the collected analytics
 * whenever the reader's percent crosses it in either direction, and cachedLoaded remembers which
 * side of it the previous check was on.
 */
private const val MIN_PERCENTS_FOR_RETENTION = 20

/**
 * The view and context can be null and are swapped or cleared by the lifecycle methods. Both
 * dispatchers are combined with this presenter's own jobs into uiScope and scope, so onDestroy can
 * cancel everything launched through them.
 */
class ReaderPresenter (
    readerBook: ReaderBook,
    viewProvider: ReaderView?,
    var context: Context?,
    val uiDispatcher: CoroutineDispatcher,
    backgroundDispatcher: CoroutineDispatcher,
    bookIsInDrafts: Boolean,
    val footNoteReferenceManager: FootNoteReferenceManager,
    val readerSettingsUseCase: GetReaderSettingsUseCase,
    val configurationProvider: AppConfigurationProvider,
    val logger: Logger,
    val getTalleZaScenario: GetTalleZaScenario,
    val readerSyncHelper: ReaderSyncHelper,
    val bookHelper: BookHelperWrapper,
    val analyticManager: AnalyticManager,
    val readerConsumptionAnalytics: ReaderConsumptionAnalytics,
    val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    val markBookmarkToDeleteUseCase: MarkBookmarkToDeleteUseCase,
    val readerSelectionNoteMapper: ReaderSelectionNoteMapper,
    val updateBookmarkInLocalStorageUseCase: UpdateBookmarkInLocalStorageUseCase,
) : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener, TouchActionsCallback, QuoteActions,
    OnReferenceControlVisibilityChangeListener, ReaderQuotesViewModel.ExternalProvider, KoinComponent {

    /**
     * The reading position lives in book.currentPosition; navigation, seeking and visible-page
     * changes overwrite it, and most lookups read it through getCurrentBookPosition.
     */
    var book: ReaderBook = readerBook
    /**
     * Replaced by onStart and onConfigurationChanged, and set to null by onStop and onDestroy, so
     * every use of it is null-safe.
     */
    var readerView: ReaderView? = viewProvider
    val bgDispatcher: CoroutineDispatcher = backgroundDispatcher
    var bookHasAds: Boolean = bookIsInDrafts

    /**
     * Adds a hook for dropping cached typefaces. updatePages calls it before rendering again, so
     * that text measured after a style change does not use the fonts of the old style.
     */
    abstract class TypefaceCacheRenderDelegate : RenderDelegate() {
        abstract fun clearTypefaceCache()
    }

    /**
     * Index i in each per-page list below refers to the same cached page. insertPage adds at the
     * same index in all of them, removePage drops the same end of all of them, and clearArrays
     * empties them together, so any new per-page list has to be added in all three places.
     */
    var pointers: MutableList<String> = CopyOnWriteArrayList()
    var pageBitmaps: MutableList<Bitmap> = CopyOnWriteArrayList()
    /**
     * For each cached page, the (link target, rect) pairs from bitmapBuilder.referencesBlocks;
     * handleTap hit-tests them before anything else.
     */
    var pageRects: MutableList<ArrayList<Pair<String, Rect>>> = CopyOnWriteArrayList()
    /**
     * For each cached page, the (image id, rect) pairs from bitmapBuilder.zoomBlocks; a tap inside
     * one opens that image full screen.
     */
    var highlightRects: MutableList<ArrayList<Pair<String, Rect>>> = CopyOnWriteArrayList()

    var pages: MutableList<ReaderPage> = CopyOnWriteArrayList()
    /**
     * Reading percent at each cached page's start, taken from
     * reader.getPercentOfReadingForPointer; onVisibleItemPositionChanged shows it as progress.
     */
    var pageOffsets: MutableList<Int> = CopyOnWriteArrayList()
    var pageTexts: MutableList<String> = CopyOnWriteArrayList()
    /**
     * getNearestPageNum returns an index found here directly, before scanning pageMetas.
     */
    val anchorIndexMap = HashMap<String, Int>()

    /**
     * One entry per page of the whole book, holding its start pointer and chapter title. The
     * pagination observer clears it on start and replaces it on completion, so it can be empty or
     * partial while pagination runs.
     */
    var pageMetas: MutableList<ReaderPageMeta> = CopyOnWriteArrayList()
    // Pages of the whole paginated book, and how many are left after the current one
    val pagesCount: Int get() = pageMetas.size
    var pagesLeft = 0
    /**
     * Table-of-contents entries that handleTap, getNearestText and openLists read; onDestroy
     * clears it.
     */
    val tocObjects = ArrayList<ReaderTocObject>()

    /**
     * Quotes of the open book as loaded from the reader actions; renderPageSuccess draws them as
     * highlights on every rendered page.
     */
    var quotes: MutableList<ReaderSelectionNote> = CopyOnWriteArrayList()
    var bookmarks: MutableList<ReaderSelectionNote> = CopyOnWriteArrayList()

    var sessionStartTime = System.currentTimeMillis()
    /**
     * Character count of each cached page, taken from bitmapBuilder after rendering;
     * accumulateInfo derives the minimum reading time of a page from it.
     */
    var charCounts: MutableList<Int> = CopyOnWriteArrayList()
    /**
     * The level shown again by onConfigurationChanged when onboarding is still pending.
     */
    var onboardingLevel = OnboardingLevel.BOARD_SPLASH

    /**
     * paginationJob parents uiScope and bgJob parents scope, so cancelling them in onDestroy stops
     * every coroutine launched through either scope.
     */
    val paginationJob: CompletableJob = Job()
    val bgJob: CompletableJob = Job()

    /**
     * A single thread runs page turns one at a time; scheduleNavigation cancels an unfinished turn
     * before it submits the next one.
     */
    var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    val uiScope = CoroutineScope(uiDispatcher + paginationJob)
    val scope = CoroutineScope(bgDispatcher + bgJob)

    /**
     * The selection popup callback gets both scopes, so it can do work in the background and touch
     * views on the UI dispatcher.
     */
    val selectionPopupCallback = SelectionPopupVisibilityCallbackImpl(this, scope, uiScope)

    /**
     * Built while the presenter is constructed, so the pixel sizes come from the context given to
     * the constructor: half the mini picker width and the header height, each 0 when there is no
     * context. The picker coordinates are read from whatever view is attached at the moment of the
     * call.
     */
    override val selectionManager: SelectionManager = SelectionManagerImpl(
        this,
        { readerView?.getPickersCoordinate() },
        selectionPopupCallback,
        (context?.resources?.getDimension(R.dimen.picker_width_mini)?.div(2))?.toInt() ?: 0,
        (context?.resources?.getDimension(R.dimen.reader_header_height))?.toInt() ?: 0
    )
    /**
     * Keeps the history of footnote and reference jumps; its previous/next availability drives the
     * reference control on screen.
     */
    val noteReferenceManager: NoteReferenceManager = NoteReferenceManagerImpl(scope, uiScope)

    // Rebuilds the cached pages around the current position when a rebuild is pending
    val updatePages: () -> Unit = bgDispatcher.debounce {
        // Stays null when no rebuild is pending, so the debounced call then has no job to wait
        // for.
        var updateJob: Job? = null
        if (needsRebuild) {
            // Resets the builder to no page at the current screen size, reloads the style
            // container and drops cached typefaces, so that style changes take effect. The cached
            // lists are then emptied so that old and new pages never mix.
            reinitBuilder(null, screenWidth, screenHeight)
            renderDelegate?.clearTypefaceCache()
            clearArrays()
            // rebuild page set
            reader?.goToPointer(getCurrentBookPosition()?.pointer)
            // The lists are empty at this point, so the current page always lands at index 0
            // before its neighbours are added.
            insertPage(reader?.currentPage, isNext = true)
            val visibleJobRef = AtomicReference<Job?>()
            // The visible page is pushed to the UI at once, before its neighbours are rendered;
            // visibleJobRef is shared with that closure.
            val loadVisibleJob = uiScope.launch(
                block = ReaderPresenterUpdatePagesUpdateCurrentPageUiJobClosure1x1(this@ReaderPresenter, visibleJobRef)
            )
            val currentPage: ReaderPage? = reader?.currentPage
            val averageLeft = AtomicReference<Int?>(0)
            // Forward fill. In scrolling mode DEVICE_PORTION pages after the current one are added
            // (4 on a phone, 5 on a tablet); otherwise only the next page is added. The counter
            // counts the pages added after the current page.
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
            // Backward fill inserts every page at the front, so each one shifts the current page
            // one index further. In paged mode mid-book the result is prev, current, next with the
            // current page at index 1, which is what findCurrentPageIndex and goToNext assume. On
            // a phone in scrolling mode the result is 4 + 1 + 4 = 9 pages.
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
                    averageRight.set((averageRight.get() ?: 0) + 1)
                    insertPage(reader?.prevPage, isNext = false)
                }
            }
            // The edge job gets the number of pages added on each side, for the pages that are not
            // visible.
            val loadEdgeJob = uiScope.launch(
                block = ReaderPresenterUpdatePagesUpdateNotVisiblePageUiJobClosure1x1(this@ReaderPresenter, averageRight, averageLeft)
            )
            // Runs in the background and takes both UI jobs and the visible job reference; it is
            // the job returned to the debouncer.
            updateJob = scope.launch(
                block = ReaderPresenterUpdatePagesClosure1x3(loadVisibleJob, loadEdgeJob, visibleJobRef)
            )
        }
        updateJob
    }

    companion object {
        /**
         * Delay before the menu is hidden.
         */
        const val HIDE_MENU_DELAY = 150L
        // book paragraphs link paths
        const val COVER_POINTER = "/-1/-1"
        const val MIN_HIDE_ANIMATION_DELAY = 300L
        const val MAX_HIDE_ANIMATION_DELAY = 600L
        const val AVERAGE_PAGES_PER_SECOND_PARSED = 35f

        const val MIN_DISTANCE = 30
        const val MAX_READ_COUNT_CHARS_IN_MINUTE = 7000

        const val DEFAULT_TIME_PARSING_TIME = 30 * 1000

        const val FRAGMENT_BOOK_PERCENT = 20
        const val MAX_READING_PERCENTAGE = 100

        const val DEFAULT_TTS_ENGINE = "com.google.android.tts"

        const val CORRECT_PATH = "fb3"
        /**
         * getImageSizeForType collapses this doubled segment into the single one before it builds
         * an image's file path.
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

        /**
         * Decided once when the companion object is initialised, from whether the running device
         * is a tablet.
         */
        @JvmField
        var columnCount = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4

        private const val SELECTION_COLOR_KEY = "ru.calvovel.android.PREF_READER_SELECTION_COLOR"


        private const val ANIMATION_FULL_TIME = 600f

        private const val ANIMATION_MIN_TIME = 300f



        /**
         * Number of pages that updatePages renders on each side of the current page in scrolling
         * mode. It is decided once, from the tablet check, when the companion object is
         * initialised.
         */
        @JvmStatic
        var DEVICE_PORTION = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4


        internal fun generateReaderFilesPath(book: ReaderBook): String {
            // There is no separator before the id: path "/b" and hubId 42 give "/b/readerfiles42".
            // parsedDataIsEmpty looks for "body" under this folder.
            return book.path + "/readerfiles" + book.hubId
        }


        // Even node indexes point to a text node one level deeper
        internal fun getTextNodePath(node: String): String {
            // The node must be an integer string, or toInt throws NumberFormatException. For
            // example "4" gives "4/1" and "3" stays "3".
            return if (node.toInt() % 2 == 0) node + "/1" else node
        }


        /**
         * Each call builds a separate pair of job references, so every debounced function made
         * this way, updatePages included, keeps its own state. The receiver context and f are
         * passed to ReaderPresenterCompanionDebounceClosure, which is what the returned function
         * runs.
         */
        fun CoroutineContext.debounce(f: () -> Job?): () -> Unit {
            val jobRef = AtomicReference<Job?>()
            val nextJobRef = AtomicReference<Job?>()
            return ReaderPresenterCompanionDebounceClosure(jobRef, nextJobRef, this, f)
        }


        /**
         * Turns a slash-separated position into the "/spine/..." form. A range becomes
         * "/spine/common,/startTail,/endTail"; revertPositionFromEpub reads that shape back. Each
         * segment is rewritten by ReaderPresenterCompanionWrapFb3PositionToEpubClosure.
         */
        fun formatPositionToEpub(position: String?, endPosition: String?, spinePosition: Int): String {
            if (position == null) return ""
            // The empty segment before the leading slash is dropped, so "/2/4" gives [2, 4].
            val posList = position.split("/").filter { it.isNotEmpty() }

            if (endPosition != null && endPosition.isNotEmpty()) {
                val endPosList = endPosition.split("/").filter { it.isNotEmpty() }
                // Index of the first segment where start and end differ; the two paths share
                // everything before it. If one path is a prefix of the other, or they are equal,
                // the last segment of the shorter path starts both tails.
                val startWrapperCount = posList.zip(endPosList).indexOfFirst { it.first != it.second }
                    .let { if (it < 0) max(min(posList.size, endPosList.size) - 1, 0) else it }
                // Example: start [2,4,6] and end [2,4,8] first differ at index 2, so the common
                // part is [2,4] and the tails are [6] and [8]. Equal paths [2,4] find no
                // difference, so the count becomes max(2 - 1, 0) = 1, giving the common part [2]
                // and the tails [4] and [4].
                val commonPart = posList.subList(0, startWrapperCount)

                // The shared part is wrapped with the flag set and the longer path's length; each
                // tail is wrapped without the flag and with its own length.
                val wrappedCommonPart = commonPart.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(true, Math.max(endPosList.size, posList.size)))

                val startPosList = posList.subList(startWrapperCount, posList.size)
                val wrappedStartPosList = startPosList.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(false, posList.size - startWrapperCount))

                val endPosDiff = endPosList.subList(startWrapperCount, endPosList.size)
                val wrappedEndPosList = endPosDiff.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(false, endPosList.size - startWrapperCount))

                return "/${spinePosition}/${wrappedCommonPart.joinToString("/")},/${wrappedStartPosList.joinToString("/")},/${wrappedEndPosList.joinToString("/")}"
            } else {
                // No usable end position, so the whole path is wrapped as a single position after
                // the spine step.
                val wrappedCommonPart = posList.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(true, posList.size))
                return "/${spinePosition}/${wrappedCommonPart.joinToString("/")}"
            }
        }


        /**
         * Falls back to the application instance when there is no context. For files dir "/f", id
         * 42 and type 0: a non-subscription book gives "/f/books//42encoded.fb2" and a
         * subscription book gives "/f/books/SUBSCR/42encoded.fb2". Type 3 maps to ".epub" and
         * every other type to ".fb3".
         */
        fun getBookPathEncrypted(context: Context?, bookId: Long, isSubscr: Boolean, bookType: Int): String {
            val ctx = context ?: LitresApp.getInstance()
            return StringBuilder()
                .append(ctx.filesDir?.absolutePath)
                .append("/books")
                .append(if (isSubscr) "/SUBSCR" else "/")
                .append('/')
                .append(bookId)
                .append("encoded")
                .append(
                    when (bookType) {
                        0 -> ".fb2"
                        3 -> ".epub"
                        else -> ".fb3"
                    }
                )
                .toString()
        }


        /**
         * Maps segments back to reader numbering. The first segment loses its "!" and is halved,
         * middle segments are halved, and the last segment only turns "a:b" into "a.b". For
         * example ["4!", "2", "8:1"] gives ["2", "1", "8.1"]. A one-element list takes the
         * first-segment branch. Any non-numeric segment that gets halved throws
         * NumberFormatException.
         */
        fun halvePositionSegments(segments: List<String>): List<String> {
            return segments.mapIndexed { index, numberText ->
                if (index == 0) (numberText.replace("!", "").toInt() / 2).toString()
                else if (index == segments.size - 1) {
                    if (numberText.contains(":")) {
                        val parts = numberText.split(":")
                        "${parts.first()}.${parts[1]}"
                    } else numberText
                } else {
                    (numberText.toInt() / 2).toString()
                }
            }
        }


        /**
         * Returns [start, end], with end as "" for a single position. Example:
         * "/6/4!/2,/8:1,/10:3". The start joins every comma part but the last ("/6/4!/2/8:1"); the
         * end joins every part but the second ("/6/4!/2/10:3"). drop(1) removes the leading spine
         * step, and halving gives "/2/1/8.1" and "/2/1/10.3".
         */
        fun revertPositionFromEpub(position: String?): List<String> {
            // Remove all bracketed parts
            val cleanPos = position?.replace("\\[[^\\]]*\\]".toRegex(), "")
            if (cleanPos == null) {
                // A null position gives a one-element list, not the usual pair.
                return listOf("")
            }
            var startPos: List<String>
            var endPos: List<String>? = null

            if (cleanPos.contains(",")) { // That means that it's a range with start and end
                startPos = cleanPos.split(",").dropLast(1).joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
                endPos = cleanPos.split(",")
                    .filterIndexed { index, _ -> index != 1 }.joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
            } else {
                startPos = cleanPos.split("/").filter { it.isNotEmpty() }.drop(1)
            }
            return listOf(
                "/${halvePositionSegments(startPos).joinToString("/")}",
                if (endPos != null) "/${halvePositionSegments(endPos).joinToString("/")}" else ""
            )
        }


        /**
         * Used by onCreate when the saved preference says the native library is missing. It marks
         * the result as cancelled, shows a message, reports the book as closed and finishes the
         * activity.
         */
        @JvmStatic
        fun closeActivityNoLibrary(currentActivity: AppCompatActivity) {
            currentActivity.setResult(Activity.RESULT_CANCELED)
            Toast.makeText(currentActivity, R.string.reader_not_found_error_native_library, Toast.LENGTH_LONG).show()

            val rai = ReaderInstance.getmReaderActions()
            rai?.setBookClosed()
            currentActivity.finish()
        }

    }

    /**
     * Both are set in onCreate. Reading either one earlier throws
     * UninitializedPropertyAccessException, which is why onConfigurationChanged and onDestroy
     * check isInitialized first.
     */
    lateinit var dataProvider: DataProvider
    lateinit var bitmapBuilder: BitmapBuilder
    /**
     * Set by initParser; onDestroy removes its observer and drops it.
     */
    var parser: Parser? = null
    /**
     * Created by updateViewport; it runs every task the engine posts on the background scope.
     */
    var eventLoop: EventLoop? = null

    var renderDelegate: TypefaceCacheRenderDelegate? = null

    /**
     * The native engine, created by updateViewport. It stays null until then, which is why most
     * calls to it are null-safe and trySynchronize does nothing before it exists.
     */
    var reader: Reader? = null

    // The reader behind the wrapper that logs its failures, as the footnote renderer takes it
    val readerWrapper: ReaderWrapper?
        get() = reader?.let { ReaderWrapper(it, FirebaseCrashlytics.getInstance(), logger) }
    /**
     * Set by onNavigated just before updatePages runs; updatePages rebuilds only while it is true,
     * and onConfigurationChanged checks it too.
     */
    var needsRebuild = false

    var bookHasSearchText: Boolean? = null

    /**
     * Measured by updateViewportSize. The height is net of the header, the status bar and the ad
     * view, so it is the text area rather than the full view.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * Created the first time the voice menu item is chosen; onStop shuts it down and drops it, so
     * the next start creates a new engine.
     */
    var textToSpeech: TextToSpeech? = null
    var isSpeechStopped = false

    /**
     * Null until the first accumulateInfo check; after that it records whether the reading percent
     * was above MIN_PERCENTS_FOR_RETENTION at that check.
     */
    var cachedLoaded: Boolean? = null
    /**
     * The last submitted PageTurnTask. Taps and goToNext/goToPrev are ignored while it is
     * unfinished.
     */
    var loadFuture: Future<*>? = null
    /**
     * True only between a completed pagination and the next one starting. It gates read analytics,
     * seek mapping, pages-left updates and onStopTrackingTouch.
     */
    var isAccumulating = false
    var isListening = false

    /**
     * Holds the timer that runs AnalyticsSheduledTask periodically; onPause cancels it and
     * onResume starts a new one.
     */
    var autoScrollTimer: Timer? = null
    /**
     * Number of page reads counted. It is restored per book in onCreate, saved in onDestroy and
     * reset once sendAccumulatedAnalytics completes.
     */
    var accumulateCount = 0
    /**
     * Running sum and maximum passed to accumulateInfo(height, pageMaxHeight); flushReadRange
     * turns them into one tag and zeroes both.
     */
    var accumulatedHeight = 0
    var maxHeight = 0

    /**
     * Only saved to preferences in onStop.
     */
    var countPagesBeforeSwitchingAds = 0
    /**
     * Read from preferences in onCreate with a cap of 999, and raised by rewards and app installs.
     * While it is positive the ad view height is not taken from the text area, and needToShowAds
     * can be true only when it is 0.
     */
    var adsIndex = 0
    /**
     * The job running initReader. onStart launches a new one only when none exists or the old one
     * is no longer active; page turns need it to be completed.
     */
    var initJob: Job? = null

    /**
     * Number of page metas from the last completed pagination. onConfigurationChanged sets it to
     * -1, which switches off seek mapping until the next pagination completes.
     */
    var lastLoadedPage = 0
    var lastPath: String? = null
    /**
     * Class name of the highlight color, not a color value; it is stored under SELECTION_COLOR_KEY
     * so that new quotes keep the last color used.
     */
    var selectionColor: String? = null

    var currentReaderSelection: ReaderSelection? = null
    /**
     * Tags of the form "sum-max" collected by flushReadRange. They are saved and restored per
     * book, and cleared once they have been sent.
     */
    var analyticsTags: MutableSet<String>? = null

    var boardActionShown = false
    /**
     * Makes the parsing-failure message show at most once per presenter.
     */
    var parserErrorShown = false

    /**
     * Results come from the engine's thread and are handed to the UI scope together with this
     * presenter.
     */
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
        // The previous metas are replaced as a whole and a null list counts as empty.
        // isAccumulating is set first, so analytics resume as soon as this completion has run.
        override fun onCompletion(titles: ArrayList<ReaderPageMeta>?) {
            isAccumulating = true
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x1(this@ReaderPresenter))
            lastLoadedPage = titles?.size ?: 0
            pageMetas.clear()
            pageMetas.addAll(0, titles ?: arrayListOf())
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x2(this@ReaderPresenter))
            scope.launch(block = ReaderPresenterReaderPaginationObserverOnCompletionClosure1x3(this@ReaderPresenter))
        }

        // Progress is dispatched only while a view is attached.
        override fun onProgress(progress: Float) {
            readerView?.let {
                uiScope.launch(
                    block = ReaderPresenterReaderPaginationObserverOnProgressClosure1x1(this@ReaderPresenter, progress)
                )
            }
        }

        // Clears the metas as a new pagination begins, and stops analytics and seek mapping until
        // it completes.
        override fun onStart() {
            pageMetas.clear()
            uiScope.launch(block = ReaderPresenterReaderPaginationObserverOnStartClosure1x1(this@ReaderPresenter))
            isAccumulating = false
        }
    }

    /**
     * Example as called from accumulateInfo(currentIndex): 1400 characters on page 50 of 200 give
     * (1400, 50 * 1000 / 200 = 250). After a second call of (900, 260) the sum is 2300 and the
     * maximum 260. A maximum of 0 never replaces a stored one.
     */
    internal fun accumulateInfo(height: Int, pageMaxHeight: Int) {
        accumulatedHeight += height
        if (pageMaxHeight != 0 && pageMaxHeight > maxHeight) {
            maxHeight = pageMaxHeight
        }
    }

    /**
     * Empties every per-page cache together, so the parallel lists stay the same length.
     */
    internal fun clearArrays() {
        pageBitmaps.clear()
        pages.clear()
        pointers.clear()
        highlightRects.clear()
        pageRects.clear()
        pageOffsets.clear()
        pageTexts.clear()
        charCounts.clear()
    }

    /**
     * Existing files are left as they are; creation errors are printed and swallowed, so callers
     * cannot tell whether the file now exists.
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

    /**
     * Encrypted books are first decoded by FB2Parser into the encrypted path folder, which is
     * created when missing. Only FileNotFoundException and ParserFatalError are swallowed, and
     * every other failure propagates. The engine parser then reads the decoded folder or the plain
     * book path, so dataProvider must already be set.
     */
    internal fun initParser() {
        if (book.isEncrypted()) {
            val bookPathEncrypted = getBookPathEncrypted(context, book.hubId, !book.isNotSubscr, book.bookType)
            val file = File(bookPathEncrypted)
            if (!file.exists()) {
                file.mkdirs()
            }
            try {
                FB2Parser().parseBook(getBookFilePath(), bookPathEncrypted)
            } catch (e: Exception) {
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
        // The document-info observer is attached before parseBook starts, so the first report is
        // not missed.
        parser = Parser.create(dataProvider)
        parser?.setDocumentInfoObserver(ReaderPresenterInitParserClosure2(this))
        parser?.parseBook(
            if (book.isEncrypted()) {
                getBookPathEncrypted(context, book.hubId, !book.isNotSubscr, book.bookType)
            } else {
                getBookFilePath()
            }
        )
    }

    /**
     * The view is set up on the caller's dispatcher. The book card is fetched in parallel on the
     * background scope, so bookDomain can still be null later, and the rest of the setup runs on
     * the background dispatcher with the settings onStart stored.
     */
    internal suspend fun initReader() {
        readerView?.initView(bitmapBuilder.readerStyle)
        scope.launch { bookDomain = getDetailedCardBookInfoUseCase(book.hubId, RequestDataStrategy.CACHE_OR_NETWORK) }
        withContext(bgDispatcher, ReaderPresenterInitReaderClosure2(this, readerStartSettings))
    }

    var lastAccumulateTime = 0L

    var canShowOnboarding = false

    var adsEnabled = false

    /**
     * File.length returns 0 for a file that does not exist, so a missing body also counts as
     * empty.
     */
    internal fun parsedDataIsEmpty(): Boolean =
        File(generateReaderFilesPath(book) + "/body").length() == 0L


    /**
     * Sets the target page, size and a freshly loaded default style container, and clears the
     * builder's last-page state so that the next render starts clean.
     */
    internal fun reinitBuilder(page: ReaderPage?, width: Int, height: Int) {
        bitmapBuilder.setPage(page, false)
        bitmapBuilder.setHeight(height)
        bitmapBuilder.setWidth(width)
        bitmapBuilder.stylesContainer = LTReaderStylesContainer.defaultContainer(context, logger)
        bitmapBuilder.bottomLastPage = 0
        bitmapBuilder.lastPage = false
    }

    /**
     * settingsChanged compares the saved settings update time with a fixed value. Eligible users
     * see the first level only when canShowOnboarding holds and no popup is inflated; the flag is
     * stored both in the style and in the preferences, and the settings are sent to the server.
     * Reversed tap zones or a non-default animation skip onboarding and hide it. Otherwise
     * boardActionShown becomes settingsChanged && canShowOnboarding.
     */
    internal fun showOnboardingIfNecessary() {
        val settingsChanged = ReaderPrefUtils.getSettingsLastUpdateTime(context) != "2017-10-06 10:58:48"
        if (settingsChanged &&
            bitmapBuilder.readerStyle?.isOnBoardingShown != true &&
            !Utils.isTalkBackEnabled(context)
        ) {
            // Onboarding is skipped for reversed tap zones or a non-default page animation
            val skipOnboarding = bitmapBuilder.readerStyle?.isTapZonesReversed == true ||
                bitmapBuilder.readerStyle?.animationType != 0
            boardActionShown = skipOnboarding
            if (!skipOnboarding) {
                if (canShowOnboarding && readerView?.popupIsInflated() == false) {
                    bitmapBuilder.readerStyle?.setIsOnboardingShown(true)
                    ReaderPrefUtils.setOnBoardingWasShown(true)
                    ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
                    ReaderInstance.getmReaderActions()?.trySaveServerSettings(bitmapBuilder.readerStyle)
                    readerView?.initPopupOnboarding()
                    readerView?.showBoardAction(OnboardingLevel.BOARD_SPLASH)
                    // Showing the splash and then advancing moves to the first real tip right
                    // away.
                    showNextOnboardingAction()
                }
                return
            }
            boardActionShown = true
            readerView?.hideOnboarding()
            return
        }
        boardActionShown = settingsChanged && canShowOnboarding
    }

    /**
     * Reads the engine's own table of contents, not the cached tocObjects. It suspends while the
     * labels are switched to the UI dispatcher.
     */
    internal suspend fun updateProgressLabels() {
        val currentToc = AtomicReference<ReaderTocObject?>()
        val tocObjects = reader?.tocObjects
        val position = getCurrentBookPosition()
        // Find the last table-of-contents entry at or before the current position
        for (index in (tocObjects?.size ?: 0) - 1 downTo 0) {
            val compare = position?.greater(BookPosition(tocObjects?.get(index)?.pointer)) ?: -1
            // The cover pointer takes the first entry checked, which is the last entry of the
            // table.
            if (compare >= 0 || position?.pointer == "/-1/-1") {
                currentToc.set(tocObjects?.get(index))
                break
            }
        }
        val (pageNumOrNull, pageMeta) = getPageNumberForPosition(position)
        val pageNum = pageNumOrNull ?: -1
        // A position that maps to no page leaves the labels unchanged.
        if (pageNum < 0) return
        for (index in pageNum - 1 until pageMetas.size) {
            if (pageMeta == null || pageMetas[index].title != pageMeta.title) break
        }
        withContext(uiDispatcher, ReaderPresenterUpdateProgressLabelsClosure2(pageNum, this, currentToc))
    }

    /**
     * An index past the cached texts is ignored. QUEUE_FLUSH drops speech already queued, and the
     * utterance id is the page's start pointer.
     */
    fun speakPage(currentReaderPosition: Int) {
        if (pageTexts.size <= currentReaderPosition) return
        isSpeechStopped = false
        readerView?.setPlayButtonStatus(true, bitmapBuilder.readerStyle)
        textToSpeech?.speak(pageTexts[currentReaderPosition], TextToSpeech.QUEUE_FLUSH, null, pages[currentReaderPosition]?.startPointer)
    }

    /**
     * A null page returns false before anything is added. The page goes into every per-page list
     * at one shared index.
     */
    fun insertPage(page: ReaderPage?, isNext: Boolean): Boolean {
        if (page == null || !renderPageSuccess(page)) return false

        // With isNext the page goes at the end, otherwise at the front, so every per-page list is
        // shifted by one when paging backwards.
        var insertPos = max(if (isNext) pageBitmaps.size else 0, 0)

        // Character count and pointer are taken from the builder right after rendering and before
        // the bitmap checks.
        charCounts.add(insertPos, bitmapBuilder.charCount)
        pointers.add(insertPos, page.startPointer)

        if (bitmapBuilder.bitmap != null && bitmapBuilder.bitmap?.isRecycled != true) {
            val scaledBitmap = Bitmap.createScaledBitmap(bitmapBuilder.bitmap!!, bitmapBuilder.bitmap!!.width, bitmapBuilder.bitmap!!.height, true)

            // The rects are copied into new lists, so a later render that refills the builder's
            // blocks leaves this page's hit areas unchanged.
            pageBitmaps.add(insertPos, scaledBitmap)
            pageRects.add(insertPos, ArrayList(bitmapBuilder.referencesBlocks))
            highlightRects.add(insertPos, ArrayList(bitmapBuilder.zoomBlocks))
            pages.add(insertPos, page)
            pageOffsets.add(insertPos, reader?.getPercentOfReadingForPointer(page.startPointer) ?: 0)
            pageTexts.add(insertPos, page.text)

            return true
        }
        return false
    }

    /**
     * Runs on the background scope and does nothing until pagination has completed. Example: a
     * 1400-character page has a minimum reading time of 60000 * 1400 / 7000 = 12000 ms; staying
     * longer counts the page as read, while a quicker turn only flushes the pending range.
     */
    fun accumulateInfo(currentIndex: Int) {
        scope.launch {
            try {
                if (!isAccumulating) return@launch

                val period = System.currentTimeMillis() - lastAccumulateTime
                val minute = TimeUnit.MINUTES.toMillis(1)
                // Minimum time to read the page at 7000 characters per minute
                val longLimit = minute * charCounts[currentIndex] / 7000
                val hasLimit = period > longLimit

                if (hasLimit) {
                    // The second argument is the per-mille position in the book: page index 49 of
                    // 200 metas gives 50 * 1000 / 200 = 250.
                    accumulateInfo(charCounts[currentIndex], (getNearestPageNum(reader?.currentPage?.startPointer) + 1) * 1000 / pageMetas.size)
                } else {
                    flushReadRange()
                }

                accumulateCount++

                lastAccumulateTime = System.currentTimeMillis()

                // Crossing the retention threshold in either direction flushes the range and sends
                // everything collected; cachedLoaded then records the new side of the threshold.
                if (cachedLoaded == false && (reader?.percentOfReading ?: 0) > MIN_PERCENTS_FOR_RETENTION) {
                    flushReadRange()
                    sendAccumulatedAnalytics()
                } else if (cachedLoaded == true && (reader?.percentOfReading ?: 0) < MIN_PERCENTS_FOR_RETENTION) {
                    flushReadRange()
                    sendAccumulatedAnalytics()
                }

                cachedLoaded = (reader?.percentOfReading ?: 0) > MIN_PERCENTS_FOR_RETENTION
            } catch (ignored: Exception) {
                // Any failure, such as an index beyond charCounts or division by zero while
                // pageMetas is empty, resets the read count.
                accumulateCount = 0
            }
        }
    }

    /**
     * Creates the tag set on first use. A tag is added only when both values are positive, for
     * example "2300-260", and both are then zeroed so the next range starts empty.
     */
    fun flushReadRange() {
        if (analyticsTags == null) analyticsTags = ArraySet()
        if (accumulatedHeight > 0 && maxHeight > 0) {
            analyticsTags?.add("$accumulatedHeight-$maxHeight")
            accumulatedHeight = 0
            maxHeight = 0
        }
    }

    var bookmarksList = mutableListOf<ReaderSelectionNote>()

    var strings: List<String> = ArrayList()

    private var executorService: ExecutorService? = null

    private var autorotationLock = false

    /**
     * Starts at BOARD_SPLASH; showNextOnboardingAction moves it forward by ordinal.
     */
    internal var currentOnboardingLevel = OnboardingLevel.values().first()

    val bookStyle: OReaderBookStyle?
        get() = bitmapBuilder.readerStyle

    /**
     * Resolved through Koin on first access, not when the presenter is created.
     */
    private val showMenuManager: ShowMenuManager by inject()
    private val startCampaignUseCase: StartCampaignUseCase by inject()
    private val setLastClosedBookUseCase: SetLastClosedBookUseCase by inject()
    val checkDraftDraftReleaseDateAndRefreshScenario: CheckDraftDraftReleaseDateAndRefreshScenario by inject()
    val readReportSyncHelper: ReadReportSyncHelper by inject()
    val upsaleAnalytics: ReaderUpsaleAnalytics by inject()

    /** The open-last-page event is sent at most once per presenter. */
    var lastPageTracked = false

    /** The book's card info, loaded when the reader starts; tells whether the book is already marked as read. */
    var bookDomain: DetailedBookDomain? = null

    /** Reports the book as read when its last page is reached in the reader. */
    fun trackReadEvent() {
        // Nothing is sent while the card info has not loaded yet.
        val bookInfo = bookDomain ?: return
        analyticManager.track(MarkAsReadClickEvent(bookInfo.getArtType().nameParam, book.hubId, SourceInternal.Reader))
    }

    /** Set when the reader is closed by the user; the close feedback campaign starts on destroy. */
    private var shouldShowIxreNiaAfterClose = false

    /** The menu's open-upsale button is offered once the end of the book, where the upsale sits, is loaded. */
    val shouldShowOpenUpsaleButton: Boolean
        get() = pages.lastOrNull()?.isLastPage == true

    /** The current position with the index of the last table-of-contents entry at or before it. */
    val readerLocationSnapshot: ReaderLocationSnapshot
        get() {
            // The index is null when there is no table of contents or no entry is at or before the
            // position.
            val position = getCurrentBookPosition()
            val toc = reader?.tocObjects
            val tocIndex = toc?.indices?.lastOrNull { (position?.greater(BookPosition(toc[it].pointer)) ?: -1) >= 0 }
            return ReaderLocationSnapshot(position, tocIndex)
        }

    fun cancelMenuHiding() {
        showMenuManager.cancelHiding()
    }

    fun setShouldShowIxreNiaAfterClose() {
        shouldShowIxreNiaAfterClose = true
    }

    /** A book closed without keeping it for restore is recorded as closed, so it is not reopened. */
    fun setSaveBookToRestore(withSaveBookToRestore: Boolean) {
        // Keeping the book for restore records nothing.
        if (!withSaveBookToRestore) setLastClosedBookUseCase(book.hubId)
    }

    /** Volume keys keep their system role unless the reader turns pages with them. */
    fun isDefaultVolumeClickBehavior(): Boolean = bookStyle?.isTurnByVolumeButtons != true

    /** Volume down turns forward in portrait and volume up in landscape. */
    fun onVolumeUpClick(isPortraitOrientation: Boolean) {
        // Mirrors onVolumeDownClick, so one key of the pair always turns back.
        if (isPortraitOrientation) goToPrev() else goToNext()
    }

    fun onVolumeDownClick(isPortraitOrientation: Boolean) {
        if (isPortraitOrientation) goToNext() else goToPrev()
    }

    fun getCurrentBookShortInfo(): ReaderBook {
        return book
    }

    fun getCurrentBookPosition(): BookPosition? {
        return book.currentPosition
    }

    /** The engine pointer of the current reading position, or null before a page is shown. */
    fun getCurrentPosition(): String? = book.currentPosition?.pointer

    /** Stops a running search without starting a new one. */
    fun stopSearch() {
        reader?.stopSearch()
    }

    /**
     * The compose page list reports the visible page by its start pointer; it is the position of the
     * loaded page that starts there. Pointers of pages not loaded are ignored.
     */
    fun onVisibleItemPositionChangedInterop(pointer: String?) {
        pointer ?: return
        // Only the first cached page with that start pointer counts.
        val position = pages.indexOfFirst { it?.startPointer == pointer }
        if (position >= 0) onVisibleItemPositionChanged(position)
    }

    /**
     * While reading aloud, a page the list shows without the user's doing only moves the saved
     * position; the visible-page handling (progress, analytics, speech stop) is skipped.
     */
    fun updatePositionOnlyInterop(pointer: String?) {
        pointer ?: return
        book.currentPosition = BookPosition(pointer)
    }

    /** Start pointer of the page the compose list last settled on after its pages were re-initialised. */
    private var lastVisiblePointer: String? = null

    fun setLastVisiblePointerInterop(pointer: String?) {
        lastVisiblePointer = pointer
    }

    fun getLastVisiblePointer(): String? = lastVisiblePointer

    /**
     * Example: path "/b", id 42 and an fb3 book give "/b/42.fb3unzipped". Any book that is neither
     * fb2 nor fb3 is taken as an unzipped epub folder.
     */
    fun getBookFilePath(): String {
        return book.path + "/" + book.hubId +
                if (book.isFb2()) ".fb2" else if (book.isFb3()) ".fb3unzipped" else ".epubunzipped"
    }

    fun handleTap(
        currentX: Float,
        currentY: Float,
        position: Int?,
        topOffset: Int
    ): Boolean {
        // position indexes the cached page lists; an index with no cached page is treated as no
        // hit.
        if (position == null || pageRects.size <= position) {
            return false
        }
        // Rects are widened by this tolerance on every side, so taps just outside a small link or
        // image still count.
        val epsilon =
            context?.resources?.getDimension(R.dimen.picture_epsilon)?.toInt() ?: 0

        // Only the vertical coordinate is shifted, by the caller's top offset; x is taken as
        // given.
        val yOffset = currentY - topOffset
        for (p in pageRects[position]) {
            val rect = p?.second ?: continue
            if (currentX >= rect.left - epsilon && currentX <= rect.right + epsilon &&
                yOffset >= rect.top - epsilon && yOffset <= rect.bottom + epsilon
            ) {
                val url = p.first
                if (url.startsWith("http")) { //external link
                    ReaderInstance.getmReaderActions()
                        ?.runWebViewActivityWithLink(url)
                    return true
                } else if (book.isEpub() && reader?.getReferenceType(
                        url,
                        ReaderRect(0f, 0f, 0f, 0f)
                    ) == ReferenceType.NOTE_REF
                ) {
                    val pointer = reader?.getPointerForReference(
                        url,
                        ReaderRect(0f, 0f, 0f, 0f)
                    )
                    goToPointerWithHistory(pointer)
                    return true
                } else { //reference link
                    // The reference target is resolved against a viewport of the full text area.
                    val referenceScreen =
                        ReaderRect(
                            0f,
                            0f,
                            screenWidth.toFloat(),
                            screenHeight.toFloat()
                        )
                    val targetPage = reader?.getPageForReference(url, referenceScreen)
                    // A reference the engine cannot resolve leaves the tap unhandled.
                    if (targetPage == null) {
                        return false
                    }


                    // A target that starts a table-of-contents entry is a chapter, so the reader
                    // moves there; anything else is drawn as a footnote popup.
                    if (tocObjects.any { targetPage.startPointer == it.pointer }) {
                        goToPointerWithHistory(targetPage.startPointer)
                    } else {
                        footNoteReferenceManager.renderReference(
                            readerWrapper,
                            bitmapBuilder,
                            readerView,
                            url,
                            readerView?.getScreenHeight(),
                            readerView?.getScreenWidth()
                        )
                    }

                    return true
                }
            }
        }
        //find picture
        if (position < highlightRects.size) {
            for (i in highlightRects[position]) {
                val rect: Rect? = i?.second
                // A rect missing from a pair falls back to the ±epsilon bounds around the origin.
                if (currentX >= rect?.left ?: -epsilon && currentX <= rect?.right ?: epsilon &&
                    yOffset >= rect?.top ?: -epsilon && yOffset <= rect?.bottom ?: epsilon
                ) {
                    val picPath = ru.calvovel.android.reader.utils.Utils.getImagePath(
                        book,
                        dataProvider.pathForBinaries(),
                        i?.first
                    )
                    readerView?.showFullscreenImage(picPath)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The value -1 is stored in the style, but the brightness label is left unchanged.
     */
    fun changeBrightness(brightness: Int) {
        val style: OReaderBookStyle? = bitmapBuilder.readerStyle
        style?.brightness = brightness
        if (brightness != -1) {
            readerView?.updateBrightnessText(ReaderUtils.getBrightnessText(brightness))
        }
    }

    fun changeQuoteColor(
        color: SelectionMenuChangeColorView.SelectionColor,
        selection: ReaderSelectionNote?
    ) {
        // A null selection does nothing.
        selection ?: return

        // The chosen color is saved as a class name, so later quotes reuse it.
        selectionColor =
            ReaderUtils.getClassNameFromHexColor(color, context?.resources)
        LTPreferences.getInstance()
            .putString(SELECTION_COLOR_KEY, selectionColor)

        selection.bookmarkClass = selectionColor
        selection.lastUpdate = ru.calvovel.android.reader.utils.Utils.dateToString(
            ReaderInstance.getmReaderActions()?.currentTime ?: System.currentTimeMillis()
        )
        selection.setChanged()
        // The quote is changed only in memory here, with no database write and no sync. The
        // current page is drawn again, then every cached page that overlaps the quote.
        updateQuotes(selection, false, false)
        renderPageSuccess(reader?.currentPage)
        renderPagesInRange(selection.startPointer, selection.endPointer)
    }

    fun commentQuote(selection: ReaderSelectionNote, hideMenu: Boolean) {
        if (hideMenu) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        }
        // A stored quote whose range contains the selection start is edited instead of the new
        // selection.
        for (quote in quotes) {
            if (BookPosition(quote.startPointer).greater(BookPosition(selection.startPointer)) <= 0 &&
                BookPosition(quote.endPointer).greater(BookPosition(selection.startPointer)) >= 0
            ) {
                readerView?.showEditNoteFragment(quote)
                return
            }
        }
        readerView?.showEditNoteFragment(selection)
    }

    /**
     * renderInfo must not be empty, because first(), last() and reduce throw on an empty list. The
     * parts are merged into one selection from the first part's start to the last part's end, with
     * their contents joined without a separator.
     */
    override fun commitSelection(
        selectionInfo: SelectionInfo,
        needToSave: Boolean
    ): ReaderSelectionNote {
        // order the selected fragments by their position in the book
        val renderInfo = selectionInfo.renderInfo.sortedWith(Comparator { first, second ->
            BookPosition(first.selection.startPointer).greater(BookPosition(second.selection.startPointer))
        })

        val firstSelection = renderInfo.first().selection
        val lastSelection = renderInfo.last().selection
        val selection = ReaderSelection(
            SelectionType.NOTE,
            firstSelection.startPointer,
            lastSelection.endPointer,
            firstSelection.startPoint,
            lastSelection.endPoint,
            firstSelection.title,
            renderInfo.map { it.selection.content }.reduce { acc, s ->
                acc + s
            },
            null
        )
        selection.apply {
            if (startPointer != null && endPointer != null) {
                val selectionNote = ReaderSelectionNote(
                    startPointer,
                    endPointer,
                    title,
                    content,
                    "",
                    book.hubId,
                    ru.calvovel.android.reader.utils.ReaderPrefUtils.getArtId(context, book.hubId),
                    3,
                    selectionColor ?: context?.resources?.getString(R.string.basic_label),
                    0,
                    false
                )
                // Empty text is not kept in quotes, yet the note still goes to the reader actions
                // whenever saving is asked for. Type 3 and the current color, or the basic label
                // when no color is set, mark it as a quote.
                if (needToSave) {
                    if (selectionNote.selectionText != null && selectionNote.selectionText.isNotEmpty()) {
                        quotes.add(selectionNote)
                    }
                    ReaderInstance.getmReaderActions()?.addSelection(selectionNote)
                }
                currentReaderSelection = null
            }
        }
        // The returned note is built from the merged selection whether or not it was saved.
        return selection.toReaderSelectionNote(
            LitresApp.getInstance(),
            book.hubId
        )
    }

    fun getInitialBrightness(): Int {
        // A missing style falls back to brightness 1.
        return bitmapBuilder.readerStyle?.currentBrightness ?: 1
    }


    fun copyAvailable(content: String): Boolean {
        // True only for encrypted books whose content is longer than 1000 characters.
        // calculatePopupHeight drops two menu items for encrypted text of 1000 characters or more.
        return book.isEncrypted() && content.length > 1000
    }

    /**
     * greater is used as a three-way compare. The index returned is that of the first meta at or
     * after startPointer. Example: with metas at p0 < p1 < p2 and a pointer between p1 and p2, the
     * loop stops at 2. With no such meta the last index is returned, and with no metas at all the
     * result is -1.
     */
    fun getNearestPageNum(startPointer: String?): Int {
        if (anchorIndexMap.containsKey(startPointer)) {
            return anchorIndexMap[startPointer] ?: 0
        }
        var i = -1
        for (pageMeta in pageMetas) {
            i++
            if (BookPosition(startPointer).greater(BookPosition(pageMeta.pointer)) < 1) {
                break
            }
        }
        return if (i == -1) pageMetas.size - 1 else i
    }

    /**
     * A bookmark is type 1 with no color class. Empty content is shown as the placeholder text,
     * while the fifth argument keeps the original content. The percent comes from the end pointer.
     */
    fun createBookmarkNote(): ReaderSelectionNote? {
        val selection = reader?.createBookmark() ?: return null
        val startPointer = selection.startPointer
        val endPointer = selection.endPointer
        val title = selection.title
        val selectionText =
            if (selection.content?.isEmpty() == false) selection.content else context?.getString(R.string.empty_note_description_reader)
        return ReaderSelectionNote(
            startPointer,
            endPointer,
            title,
            selectionText,
            selection.content,
            book.hubId,
            ru.calvovel.android.reader.utils.ReaderPrefUtils.getArtId(
                context,
                book.hubId
            ),
            1,
            "",
            reader?.getPercentOfReadingForPointer(selection.endPointer) ?: 0,
            false
        )
    }

    /**
     * Counts the metas at or before the position to get a 1-based page number and remembers the
     * last of them. A meta after the position still counts while the current page ends after it.
     * The cover position stops after the first meta. Example: with metas A, B, C, a position equal
     * to B and a page ending before C, the result is (2, B).
     */
    fun getPageNumberForPosition(curPos: BookPosition?): Pair<Int?, ReaderPageMeta?> {
        var i = 0
        var metaToSet: ReaderPageMeta? = null
        for (pageMeta in pageMetas) {
            val bookPosition = BookPosition(pageMeta.pointer)
            val valueCompare = curPos?.greater(bookPosition)
            if ((valueCompare ?: -1) < 0 && curPos?.pointer != "/-1/-1") {
                if (0 < BookPosition(reader?.currentPage?.endPointer).greater(bookPosition)) {
                    i++
                }
            } else {
                i++
                metaToSet = pageMeta
            }
            if (curPos?.pointer == "/-1/-1") {
                break
            }
        }

        if (pageMetas.size < i - 1) {
            return Pair(-1, metaToSet)
        } else {
            // A position strictly inside page i-1 whose pointer is absent from the remaining metas
            // is counted as the next page.
            if (i > 1) {
                val testCompare = getCurrentBookPosition()?.greater(
                    BookPosition(
                        pageMetas[i - 1].pointer
                    )
                )
                if (testCompare == 1) {
                    if (!containsCurrentPointer(i - 1)) {
                        i++
                    }
                }
            }
        }
        return Pair(i, metaToSet)
    }

    fun getExportQuotesFileName(): String {
        // Spaces become underscores, so "My quotes" gives "My_quotes".
        return readerSyncHelper.exportQuotesFileName.replace(
            " ", "_"
        )
    }

    fun getAdditionalStatusBarOffset(): Int {
        // The status bar height is added only when the bar is shown and the title is hidden,
        // because the title header otherwise takes up that space.
        val offset =
            if (bitmapBuilder.readerStyle?.needShowStatusBar() == true && bitmapBuilder.readerStyle?.isShowTitle == false) {
                UiUtils.getStatusBarHeight()
            } else {
                0
            }

        return offset
    }

    var tmpSelectionColor: String? = null

    private val backgroundDispatcher: CoroutineDispatcher get() = bgDispatcher

    /**
     * The setter stores a new CopyOnWriteArrayList with the given items, so later changes to the
     * caller's list do not reach the quotes.
     */
    var quotesList: List<ReaderSelectionNote>
        get() = quotes
        set(value) { quotes = CopyOnWriteArrayList(value) }

    var userIsAdsFree = false

    val needToShowAds: Boolean
        get() = when {
            adsEnabled.not() -> false
            adsIndex == 0 && userIsAdsFree.not() -> true
            else -> false
        }

    // Quotes ordered by their position in the book, each in guillemets with its note below
    val quotesForExport: String
        get() {
            val quotesSorted: List<ReaderSelectionNote> = quotesList.sortedWith { first, second ->
                BookPosition(first.startPointer).greater(BookPosition(second.startPointer))
            }
            // reduce throws on an empty list, so there must be at least one quote. Example: "a"
            // without a note and "b" with the note "n" give «a», three newlines, then «b», two
            // newlines and n.
            return quotesSorted
                .map { "«${it.selectionText}»${if (TextUtils.isEmpty(it.getmSelectionNote())) "" else "\n\n" + it.getmSelectionNote()}" }
                .reduce { acc, s -> (if (acc.isEmpty()) "" else acc + "\n\n\n") + s }
        }

    val selectionPopupVisibilityCallbackImpl: SelectionPopupVisibilityCallbackImpl get() = selectionPopupCallback

    fun getSelectionById(id: String?): ReaderSelectionNote? {
        // Ids are compared with the quotes only.
        return quotesList.find { id == it.getId() }
    }

    fun goToNext() {
        // Ignored until the engine setup has completed and no page turn is unfinished.
        if (initJob?.isCompleted == true && (loadFuture?.isDone == true || loadFuture == null)) {
            // In paged mode the current page sits at index 0 on the first page and at 1 otherwise,
            // so the next page is at 1 or 2. The position is updated before PageTurnTask shifts
            // the cache.
            val index = if (reader?.currentPage?.isFirstPage == true) 1 else 2
            onVisibleItemPositionChanged(index)
            onLoadNext(false)
            readerView?.scrollToPosition(index)
        }
    }

    fun goToPrev() {
        if (initJob?.isCompleted == true && (loadFuture?.isDone == true || loadFuture == null)) {
            // The previous page is always at index 0 of the paged window.
            val index = 0
            onVisibleItemPositionChanged(index)
            onLoadPrev(false)
            readerView?.scrollToPosition(index)
        }
    }

    /**
     * Scrolling mode looks up the page that starts at the current pointer and uses 0 when none is
     * cached. Paged mode follows the window updatePages builds: 0 on the first page, 2 on the last
     * page when more than two pages are cached, 1 otherwise.
     */
    internal fun findCurrentPageIndex(): Int {
        return if (hasPageAnimation()) {
            pages.indexOfFirst { it.startPointer == getCurrentBookPosition()?.pointer }.takeIf { it >= 0 } ?: 0
        } else {
            if (reader?.currentPage?.isLastPage == true && pages.size > 2) {
                2
            } else if (reader?.currentPage?.isFirstPage == true) {
                0
            } else {
                1
            }
        }
    }

    fun hideOnlyPickers() {
        readerView?.hidePickers()
    }

    fun hidePickers() {
        readerView?.hidePickers()
    }

    override fun hideReferenceControls() {
        // -1 for both counts hides the reference control.
        readerView?.updateReferenceControl(-1, -1)
    }

    fun hideSelectionPopup() {
        readerView?.hidePopup()
    }

    /**
     * When selectionInfo is null, readerSelection must not be null because of the !! cast. A new
     * selection gets the header, the save button, two items and two more items unless it is long
     * encrypted text. A stored quote gets three items, or five when it has a note. One dp per
     * counted line is then subtracted.
     */
    private fun calculatePopupHeight(selectionInfo: SelectionInfo?, readerSelection: ReaderSelectionNote?): Float {
        var popupHeight = context?.resources?.getDimension(R.dimen.selection_reader_header_height) ?: 0f
        var lines = 0

        val shouldShowColorsBar = selectionInfo != null
        val selectedText = selectionInfo?.getContainedText() ?: readerSelection!!.getSelectionText()

        context?.let {
            it.resources.apply {
                // Encrypted text of 1000 or more characters gets no extra menu items, so they add
                // no height.
                val menuItemsHeight = if (book.isEncrypted() && selectedText.length >= 1000) 0F else (getDimension(R.dimen.selection_reader_menu_item_height) * 2)
                if (menuItemsHeight > 0f) lines += 2
                if (shouldShowColorsBar) {
                    popupHeight += getDimension(R.dimen.selection_reader_color_save_button_height) +
                        getDimension(R.dimen.selection_reader_menu_item_height) * 2 + menuItemsHeight
                    lines += 1
                } else if (TextUtils.isEmpty(readerSelection?.getmSelectionNote())) {
                    popupHeight += getDimension(R.dimen.selection_reader_menu_item_height) * 3 + menuItemsHeight
                    lines += 2
                } else {
                    popupHeight += getDimension(R.dimen.selection_reader_menu_item_height) * 5 + menuItemsHeight
                    lines += 4
                }
            }
        }
        popupHeight -= UiUtils.dpToPx(lines.toFloat())

        return popupHeight
    }

    /**
     * Returns the top of the first hit rect and its quote, or null when there are no quotes or
     * nothing is hit. Quotes that lie wholly before or after the page are skipped.
     */
    override fun isTouchInsideQuote(x: Float, y: Float, pagePosition: Int): Pair<Float, ReaderSelectionNote>? {
        if (quotesList.isEmpty()) return null
        quotesList.forEach {
            val selection = pages.getOrNull(pagePosition)?.getSelectionWithPointer(it.getStartPointer(), it.getEndPointer())

            val isPageStartPointerAfterSelectionEnd = BookPosition(pages.getOrNull(pagePosition)?.startPointer).greater(BookPosition(it.getEndPointer())) > 0
            val isPageEndPointerBeforeSelectionStart = BookPosition(pages.getOrNull(pagePosition)?.endPointer).greater(BookPosition(it.getStartPointer())) < 0

            if (selection != null && isPageStartPointerAfterSelectionEnd.not() && isPageEndPointerBeforeSelectionStart.not()) {
                selection.rects.forEach { rect ->
                    if (rect.toGraphicRect().contains(x, y)) {
                        return Pair(rect.y, it)
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the popup's x and y, with x centred: a 1080 px screen and an 800 px popup give 140.
     * The popup goes above the selection when its top stays positive, otherwise below the
     * selection bottom. It is pulled back up when it would run past the screen bottom, either to
     * 20 dp under the header or centred on the selection.
     */
    private fun calculatePopupPosition(y: Float, bottomSelectionY: Float?, popupHeight: Float): Pair<Float, Float> {
        val referenceOffset = context?.resources?.getDimension(R.dimen.reference_popup_offset)?.toInt() ?: 0
        val width = context?.resources?.getDimension(R.dimen.short_click_popup_width)?.toInt() ?: 0

        val popupX = ((screenWidth - width) / 2).toFloat()
        val popupTop = y - popupHeight

        val headerHeight = if (bitmapBuilder.readerStyle?.isShowTitle == true) {
            context?.resources?.getDimension(R.dimen.reader_header_height)
                ?.toInt() ?: 0
        } else {
            0
        }
        val mediumLineHeight = headerHeight + y

        var popupY: Int
        if (popupTop > 0f) {
            popupY = popupTop.toInt()
        } else {
            popupY = (context?.resources?.getDimension(R.dimen.picker_width_mini)
                ?.toInt() ?: 0) + ((bottomSelectionY ?: 0f).toInt() + headerHeight + referenceOffset)

            if (referenceOffset + headerHeight + popupHeight < y) {
                val lineHeight = ReaderUtils.getLineHeight(bitmapBuilder.readerStyle)
                popupY = (bottomSelectionY ?: 0f).toInt() - headerHeight
                popupY -= lineHeight
            } else if (popupY + popupHeight >= screenHeight) {
                popupY = if ((bottomSelectionY ?: 0f) - y <= popupHeight) {
                    UiUtils.dpToPx(20f) + headerHeight
                } else {
                    ((bottomSelectionY ?: 0f) - y).let {
                        it / 2f + mediumLineHeight - popupHeight / 2f
                    }.toInt()
                }
            }
        }

        return Pair(popupX, popupY.toFloat())
    }

    /**
     * Finds the first table-of-contents entry at or after the pointer and takes the entry before
     * it. Example: with entries at p0, p1, p2 and a pointer between p1 and p2, the title of p1 is
     * returned. No entry after the pointer gives the last entry, and an empty table gives the book
     * title.
     */
    fun getNearestText(pointer: String?): String {
        var index: Int = -1

        tocObjects.apply {
            for (i in indices) {
                if (BookPosition(pointer).greater(BookPosition(get(i).pointer)) < 1) {
                    index = indexOf(get(i))
                    if (index - 1 != -1) index--
                    break
                }
            }
        }

        if (index == -1) index = tocObjects.size - 1

        return (if (index == -1) book.title else tocObjects[index].title).orEmpty()
    }

    /**
     * True when the bookmark for the current position equals a saved one, or a saved bookmark
     * starts at or after the current page's start and before the next page's start.
     */
    internal fun hasQuoteOnPages(currentPage: ReaderPage?, nextPage: ReaderPage?): Boolean {
        val currentQuote = createBookmarkNote()
        if (currentPage == null) return false
        bookmarks.forEach {
            val quote = BookPosition(it.startPointer)
            if (currentQuote == it
                || quote.greater(BookPosition(currentPage.startPointer), true) >= 0
                && quote.greater(BookPosition(nextPage?.startPointer), true) == -1
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Two columns only on a tablet in landscape with the two-column setting on; every other case
     * gets one column.
     */
    private fun updateColumnCount(readerView: ReaderView?) {
        if (readerView == null) return
        if (context != null && Utils.isTablet(context!!)) {
            if (bitmapBuilder.readerStyle?.isTwoColumnsEnabled == true && readerView.isHorizontal()) {
                reader?.apply { setNumberOfColumns(2) } ?: run { return }

            } else {
                reader?.setNumberOfColumns(1)
            }
        } else {
            reader?.setNumberOfColumns(1)
        }
    }

    /**
     * Throws IllegalStateException when no view is attached. Example: a 2000 px view with a 100 px
     * header, a 60 px status bar and a 150 px ad view gives a text height of 1690.
     */
    private fun updateViewportSize() {
        screenWidth = readerView?.getScreenWidth()
            ?: throw IllegalStateException("View is not defined")
        screenHeight = readerView?.getScreenHeight()
            ?: throw IllegalStateException("View is not defined")
        val readerStyle = bitmapBuilder.readerStyle
        val center = if (readerStyle?.isShowTitle == true) {
            context?.resources?.getDimension(R.dimen.reader_header_height)
                ?.toInt() ?: 0
        } else {
            0
        }
        screenHeight -= center
        screenHeight -= if (bitmapBuilder.readerStyle?.needShowStatusBar() == true) UiUtils.getStatusBarHeight() else 0
        screenHeight -= if (adsIndex <= 0) readerView?.getAdsViewHeight() ?: 0 else 0
    }

    var readPosition: Long = 0

    /**
     * The flag is set inside the background coroutine just before the debounced rebuild, so
     * updatePages always sees it.
     */
    val onNavigated: () -> Unit = {
        scope.launch {
            needsRebuild = true
            updatePages()
        }
    }

    val paginationObserver: ReaderPaginationObserver get() = readerPaginationObserver

    val searchObserver: ReaderSearchObserver
        get() = readerSearchObserver

    /** The start settings of the last onStart; the reader setup reads them. */
    private var readerStartSettings: ReaderStartSettings? = null

    fun refreshPagination() {
        // Removing before adding keeps the observer registered only once.
        reader?.removePaginationObserver(paginationObserver)
        reader?.addPaginationObserver(paginationObserver)
        reader?.paginateIfNeeded()
    }

    fun navigateToPointer(startPointer: String?) {
        reader?.goToPointer(startPointer)
        // The position is taken from the page the engine lands on, so it snaps to a page start
        // rather than keeping the requested pointer.
        book.currentPosition = BookPosition(reader?.getCurrentPage()?.startPointer)
        onNavigated()
    }

    fun updateViewport() {
        // The viewport is the text area: width minus both side margins, height minus the top
        // margin.
        val viewport = ReaderRect(
            0f,
            0f,
            screenWidth - (2 * (bitmapBuilder.readerStyle?.leftRightMarginInPixel ?: 0f)),
            screenHeight - (context?.resources?.getDimension(R.dimen.marginTopReader) ?: 0f)
        )
        // an existing native reader that is still alive only gets the new viewport
        if (reader != null && !(reader as Reader.CppProxy).destroyed.get()) {
            // The existing engine only gets the new size, columns and pagination, and the method
            // returns before a new engine is made.
            reader?.setViewport(viewport)
            updateColumnCount(readerView)
            refreshPagination()
            return
        }
        eventLoop = object : EventLoop() {
            override fun post(task: AsyncTask) {
                scope.launch(block = ReaderPresenterInitReaderInstancePostClosure1x1(task))
            }
        }
        val renderDelegate: TypefaceCacheRenderDelegate = object : TypefaceCacheRenderDelegate() {
            // Cache of typefaces keyed by style and weight; clearTypefaceCache empties it after
            // style changes.
            val typefaceDefaultMap: HashMap<String, Typeface> = HashMap()

            override fun hyphenationEnabled(): Boolean {
                return bitmapBuilder.readerStyle?.hyphenationEnabled == true
            }

            override fun justificationEnabled(): Boolean {
                return bitmapBuilder.readerStyle?.justificationEnabled == true
            }

            override fun spaceBetweenColumns(): Int {
                return context?.resources?.getDimension(R.dimen.reader_column_margins)?.toInt() ?: 0
            }

            // Joins font size, half the line spacing, margins, screen size, typeface and
            // orientation, so a change to any of them gives a different string.
            override fun uniqueStringForStyle(): String {
                val style = bitmapBuilder.readerStyle
                return StringBuilder()
                    .append(style?.fontSize)
                    .append((style?.lineSpacing ?: 0f) / 2)
                    .append(style?.leftRightMarginInPixel)
                    .append(screenHeight)
                    .append(screenWidth)
                    .append(style?.typeface)
                    .append("orientation")
                    .append(context?.resources?.configuration?.orientation ?: "none")
                    .toString()
            }

            // Only raster images are measured, by decoding the whole file; a missing or
            // undecodable file gives 0 x 0. The name loses its first character before the folder
            // is prepended. The height grows by the rounded line spacing.
            override fun getImageSizeForType(sourceImageName: String?, sourceImageType: ImageType?): ReaderSize {
                if (sourceImageType == ImageType.RASTER) {
                    val imageName = sourceImageName?.replace("fb3/fb3", "fb3")
                    val filePath =
                        if (book.isEncrypted()) {
                            getBookPathEncrypted(
                                context,
                                book.hubId,
                                !book.isNotSubscr,
                                book.bookType
                            ) +
                                "/" + imageName?.substring(1)
                        } else {
                            // The same binaries folder as BitmapBuilder, with "/" for fb2 and
                            // "unzipped/" for other formats.
                            dataProvider.pathForBinaries() + (if (book.isFb2()) "/" else "unzipped/") + imageName?.substring(1)
                        }
                    val file = File(filePath)
                    if (file.exists()) {
                        val image = BitmapFactory.decodeFile(filePath)
                        if (image != null) {
                            val extraHeight = bookStyle?.lineSpacing?.roundToInt() ?: 0
                            return ReaderSize(
                                image.width.toFloat(),
                                image.height.toFloat() + extraHeight
                            )
                        }
                    }
                    return ReaderSize(0f, 0f)
                }
                return ReaderSize(0f, 0f)
            }

            override fun getAlignmentForStyle(styleMask: Int): Alignment {
                // Every style is aligned left.
                return Alignment.ALIGNMENT_LEFT
            }

            // The width is measured with the typeface of the given style and the height is the
            // font size in pixels. Without a styles container, or without a reader style, the size
            // is 1 x 1.
            override fun getStringSizeForStyle(sourceString: String?, style: LightStyle?): ReaderSize {
                var key = style?.fontStyle.toString()
                key = key + style?.fontWeight
                var fontDefault = typefaceDefaultMap[key]
                if (fontDefault == null) {
                    val stylesContainer = bitmapBuilder.stylesContainer
                        ?: return ReaderSize(1f, 1f)
                    fontDefault = stylesContainer.getLTRenderStyleFromLight(style).typeface
                    typefaceDefaultMap[key] = fontDefault
                }
                // Escaped text is unescaped first, so that the width matches what is drawn.
                val text: CharSequence? = ru.calvovel.android.reader.utils.Utils.getReaderTextWithoutEscaping(sourceString)
                bitmapBuilder.readerPaint?.setTypeface(fontDefault)
                val textWidth = bitmapBuilder.readerPaint?.measureText(text, 0, text?.length ?: 0) ?: 0f
                bitmapBuilder.readerStyle?.let {
                    return ReaderSize(
                        textWidth,
                        it.fontSizeInPixel
                    )
                }

                return ReaderSize(1f, 1f)
            }

            override fun getDefaultFontSize(): Float {
                return bitmapBuilder.readerStyle?.fontSize ?: 1f
            }

            // Font size plus that percentage of it: size 20 with line height 50 gives 20 + 10 =
            // 30.
            override fun getEmtpyLineHeight(): Float {
                val style = bitmapBuilder.readerStyle
                return (style?.fontSize ?: 0f) + (style?.fontSize ?: 0f) * ReaderUtils.getLineHeight(bitmapBuilder.readerStyle) / 100f
            }

            // Measured with the default typeface, which is cached under one key. The height is the
            // font size in pixels, or half the line spacing when there is none.
            override fun getStringSize(sourceString: String?, styleMask: Int): ReaderSize {
                var key = Typeface.DEFAULT.toString()
                key += "0"
                var fontDefault = typefaceDefaultMap[key]
                if (fontDefault == null) {
                    fontDefault = Typeface.create(Typeface.DEFAULT, 0)
                    typefaceDefaultMap[key] = fontDefault
                }
                bitmapBuilder.readerPaint?.setTypeface(fontDefault)
                val textWidth = bitmapBuilder.readerPaint?.measureText(sourceString) ?: 0f
                var textHeight = 0f
                val fontSizeInPixel = bitmapBuilder.readerStyle?.fontSizeInPixel
                if (fontSizeInPixel == null) {
                    textHeight += (bitmapBuilder.readerStyle?.lineSpacingInPixel ?: 0f) / 2
                } else {
                    textHeight = fontSizeInPixel
                }
                return ReaderSize(textWidth, textHeight)
            }

            // Example: font size 20 and line spacing 10 give 20 * 10 / 2 / 100 = 1.
            override fun getInterlinear(): Float {
                return (bitmapBuilder.readerStyle?.fontSize ?: 0f) *
                    (bitmapBuilder.readerStyle?.lineSpacingInPixel ?: 0f) / 2f / 100f
            }

            override fun getIndentForStyle(styleMask: Int): Int {
                // The same indent for every style.
                return 120
            }

            override fun getLineHeight(): Float {
                return ReaderUtils.getLineHeight(bitmapBuilder.readerStyle).toFloat()
            }

            override fun clearTypefaceCache() {
                typefaceDefaultMap.clear()
            }
        }
        // Kept so that updatePages can clear its typeface cache before a rebuild.
        this.renderDelegate = renderDelegate
        reader = Reader.create(dataProvider, renderDelegate, viewport, eventLoop)
        updateColumnCount(readerView)
        // Only the search observer is attached here; refreshPagination adds the pagination
        // observer.
        reader?.addSearchObserver(searchObserver)
    }

    fun onAdsRewardItemClick() {
        // An ads-free operator subscription skips the reward dialog.
        if (OperatorSubscriptionHelper.getAdsFreeOperatorSubscription() != null) {
            return
        }
        readerView?.showAdsRewardDialog(adsIndex)
    }

    var scrollState: Int = 0

    var scrollMode: Boolean = false

    override fun onStartScrollingAnimation() {
        scrollMode = true
    }

    override fun onEndScrollingAnimation() {
        scrollMode = false
    }

    override fun onScrolled() {
        readerView?.hidePopup()
    }

    // The rendered pages as the view takes them: start pointer, bitmap and text of every loaded page
    fun getMappedRenderedPages(): MutableList<ReaderScrollingView.ReaderRenderedPage> =
        pageBitmaps.mapIndexedTo(ArrayList()) { index, bitmap ->
            ReaderScrollingView.ReaderRenderedPage(
                pages.getOrNull(index)?.startPointer.orEmpty(),
                bitmap,
                pageTexts.getOrNull(index).orEmpty()
            )
        }

    /**
     * The setter stores a copy, as quotesList does.
     */
    var pageIds: List<String>
        get() = pointers
        set(value) { pointers = CopyOnWriteArrayList(value) }

    var lastClickTime: Long = 0L

    val selectionPopupVisibilityCallback: SelectionPopupVisibilityCallbackImpl get() = selectionPopupCallback

    /**
     * Speech stops and the style is rebuilt first. ONLY_BRIGHTNESS and ONLY_SETTINGS restyle the
     * view only. REBUILD_ALL and READER_REBUILD also reset the engine's viewport. Every other
     * flag, null included, measures the viewport again and rebuilds the pages. Without a view only
     * the style is rebuilt.
     */
    fun onBookSettingsChanged(updateUiFlag: UpdateUiFlag?) {
        stopSpeech()

        bitmapBuilder.buildReaderBookStyle()

        if (readerView == null) return

        readerView?.updateBookStyle(updateUiFlag, bitmapBuilder.readerStyle)
        readerView?.updateToolbarIcons(bitmapBuilder.readerStyle)

        if (updateUiFlag != UpdateUiFlag.ONLY_BRIGHTNESS && updateUiFlag != UpdateUiFlag.ONLY_SETTINGS) {
            // The size has to be measured before updateViewport, which reads screenWidth and
            // screenHeight.
            updateViewportSize()
        }

        if (updateUiFlag == UpdateUiFlag.REBUILD_ALL || updateUiFlag == UpdateUiFlag.READER_REBUILD) {
            updateViewport()
        }

        if (updateUiFlag != UpdateUiFlag.ONLY_BRIGHTNESS
            && updateUiFlag != UpdateUiFlag.ONLY_SETTINGS
        ) {
            bitmapBuilder.setPaintForReader()
            onNavigated()
        }
    }

    fun onCloseReferenceControls() {
        // Clearing the history leaves both directions unavailable, and the control is told so.
        noteReferenceManager.clearHistory()
        readerView?.updateReferenceControl(
            noteReferenceManager.previousButtonAvailable(),
            noteReferenceManager.nextButtonAvailable()
        )
    }

    /**
     * The new view starts with an empty bitmap list, and the builder's threads and bitmaps are
     * released. Setting lastLoadedPage to -1 stops seek mapping until the next pagination. The
     * engine is rebuilt only when a rebuild is pending; the managers are always laid out again for
     * the new size.
     */
    fun onConfigurationChanged(readerView: ReaderView) {
        this.readerView = readerView
        this.readerView?.hidePopup()
        this.readerView?.setBitmapList(ArrayList())

        if (::bitmapBuilder.isInitialized) {
            bitmapBuilder.stopThreads()
            bitmapBuilder.recycle()
            updateColumnCount(readerView)
        }

        lastLoadedPage = -1
        this.readerView?.initView(bitmapBuilder.readerStyle)

        if (this.readerView != null) {
            updateViewportSize()

            if (needsRebuild) {
                reader?.cancelPaginateIfNeeded()

                updateViewport()
                onNavigated()
            }
        }

        selectionManager.onConfigurationChanged()
        footNoteReferenceManager.onConfigurationChanged(
            readerWrapper,
            bitmapBuilder,
            readerView,
            readerView.getScreenHeight(),
            readerView.getScreenWidth()
        )

        if (!boardActionShown && readerView.popupIsInflated()) {
            readerView.showBoardAction(onboardingLevel)
        }
    }

    /** The quotes of the open book live in this view model; it renders and syncs through the presenter. */
    private var quotesViewModel: ReaderQuotesViewModel? = null

    fun onCreate(quotesViewModel: ReaderQuotesViewModel) {
        // The view model must get its provider before onCreate loads the book, since it renders
        // through the presenter.
        this.quotesViewModel = quotesViewModel
        quotesViewModel.externalProvider = this
        onCreate()
    }

    override fun updatePageForPointers(startPointer: String?, endPointer: String?) {
        renderPagesInRange(startPointer, endPointer)
    }

    override fun renderAfterUpdateQuote(selection: ReaderSelectionNote) {
        // The pages draw the presenter's quotes, so they take the view model's list before the
        // pages of the changed quote are drawn again.
        quotesViewModel?.let { quotesList = it.getQuotes() }
        // Draws again every cached page that overlaps the changed quote.
        renderPagesInRange(selection.startPointer, selection.endPointer)
    }

    override fun trySynchronize(readerStartSettings: ReaderStartSettings?) {
        // The start settings are not used; this is the same as the plain trySynchronize.
        trySynchronize()
    }

    /**
     * Each format is checked before anything is built: fb3 needs the unzipped folder with
     * [Content_Types].xml and fb3/body.xml, fb2 needs the plain file, and epub needs the unzipped
     * folder with META-INF/container.xml. Any other type stays not ready, so its files are deleted
     * and the screen is closed.
     */
    fun onCreate() {
        if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary", false)) {
            closeActivityNoLibrary(context as AppCompatActivity)
        }

        var ready = false
        if (book.isFb3()) {
            val treeFolder = String.format("%s/%s.fb3%s", book.path, book.hubId, "unzipped")
            var folder = File(treeFolder)
            ready = folder.exists() && folder.isDirectory
            if (ready) {
                val treeContentTypes = String.format("%s/%s", treeFolder, "[Content_Types].xml")
                val file = File(treeContentTypes)
                ready = file.exists()

                if (ready) {
                    val body = String.format("%s/fb3/%s", treeFolder, "body.xml")
                    val file = File(body)
                    ready = file.exists()
                }
            }
        }
        if (book.isFb2()) {
            val treeFB2 = String.format("%s/%s.fb2", book.path, book.hubId)
            val fb2File = File(treeFB2)
            ready = fb2File.exists() && !fb2File.isDirectory
        }

        if (book.isEpub()) {
            val treeFolder = String.format("%s/%s.epub%s", book.path, book.hubId, "unzipped")
            var folder = File(treeFolder)
            ready = folder.exists() && folder.isDirectory
            if (ready) {
                val opf = String.format("%s/META-INF/%s", treeFolder, "container.xml")
                val file = File(opf)
                ready = file.exists()
            }
        }

        if (!ready) {
            Timber.e("Book has no structure fb3/epub book. Delete it.")
            Toast.makeText(context, R.string.error_open, Toast.LENGTH_LONG).show()
            val rai = ReaderInstance.getmReaderActions()
            rai?.deleteBookFiles(book.hubId, false, true)
            readerView?.onBackPressed()
        }

        //sync book state
        readerSyncHelper.startAutoSync(SyncCallback(this))

        pointers = CopyOnWriteArrayList()
        pageBitmaps = CopyOnWriteArrayList()
        pageRects = CopyOnWriteArrayList()
        highlightRects = CopyOnWriteArrayList()
        pages = CopyOnWriteArrayList()

        pageOffsets = CopyOnWriteArrayList()

        val fb2 = book.isFb2()
        // dataProvider and bitmapBuilder are set here, before onStart and initReader read them.
        dataProvider = ReaderPresenterSetupPathProviderClosure(this)
        bitmapBuilder = BitmapBuilder(context, dataProvider.pathForBinaries(), if (fb2) "/" else "unzipped/", book, logger)

        // Bookmarks and quotes load in the background, so the lists can be empty for the first
        // frames.
        scope.launch {
            loadBookmarks()
            loadQuotes()
        }

        bitmapBuilder.readerStyle?.brightness = bitmapBuilder.readerStyle?.brightness ?: 1

        accumulateCount = ReaderPrefUtils.getSavedReadedEvents(context, book.hubId)
        analyticsTags = ReaderPrefUtils.getReadAnaliticsRequests(context, book.hubId)
        (ReaderInstance.getmReaderActions())?.setBookOpen(book.hubId)
        readerView?.setInitialBackground(bitmapBuilder.readerStyle?.background)
        readerView?.updateLoading(true)

        // The free-page count is capped at 999 when it is read.
        adsIndex = min(
            LTPreferences.getInstance()
                .getInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", 0), 999
        )
        readerView?.updateReferenceControl(
            noteReferenceManager.previousButtonAvailable(),
            noteReferenceManager.nextButtonAvailable()
        )
    }

    /**
     * Engine work and observers stop before the builder's threads and bitmaps are released. The
     * counters are saved while the context is still set, and the jobs and dispatchers are
     * cancelled before the context and view are dropped.
     */
    fun onDestroy() {
        footNoteReferenceManager.cancelRender()
        reader?.cancelPaginateIfNeeded()
        reader?.removePaginationObserver(readerPaginationObserver)
        reader?.removeSearchObserver(readerSearchObserver)

        if (::bitmapBuilder.isInitialized) {
            bitmapBuilder.stopThreads()
            bitmapBuilder.recycle()
            bitmapBuilder.clearReferences()
        }

        readerSyncHelper.clearReferences()

        loadFuture?.cancel(true)
        executor?.shutdownNow()
        initJob?.cancel()
        parser?.setDocumentInfoObserver(null)
        parser = null
        renderDelegate = null
        ReaderPrefUtils.setNotSendedReaderEvents(context, book.hubId, accumulateCount)
        ReaderPrefUtils.putReadAnaliticsRequests(context, book.hubId, analyticsTags)
        autoScrollTimer?.cancel()
        bgJob.cancel()
        paginationJob.cancel()
        backgroundDispatcher.cancel()
        uiDispatcher.cancel()

        if (shouldShowIxreNiaAfterClose) startCampaignUseCase(IxreNiaCampaign.ReaderClose)

        context = null
        readerView = null
        textToSpeech = null
        pageMetas.clear()
        tocObjects.clear()
        Runtime.getRuntime().gc()
    }

    override fun onEndReached() {
        // The upsale is forced only when the last cached page is the book's end.
        val lastPage = pages.lastOrNull()
        if (lastPage?.isLastPage == true) {
            showUpsale(true)
        }
    }

    override fun onLoadNext(force: Boolean) {
        // force is not used; the next page is always scheduled.
        scheduleNavigation(true)
    }

    override fun onLoadPrev(force: Boolean) {
        // A forced load at the book's first page does nothing; pages must not be empty here, since
        // first() throws on an empty list.
        if (force && pages.first()?.isFirstPage == true) return
        scheduleNavigation(false)
    }

    fun onMultiWindowModeChanged() {
        readerView?.setUiVisibility(bitmapBuilder.readerStyle)
    }

    override fun onNewSelection(selection: ReaderTextSelection, withPickers: Boolean) {
        selectionManager.onNewSelection(pages.getOrNull(selection.page), selection, withPickers)
    }

    // Whether speech should start once text to speech is initialized
    internal var pendingFlag: Boolean? = null

    /**
     * Returns true for home, settings, lists and bookmark, and false after search and voice.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        readerView?.hidePopup()
        when(item.itemId) {
            android.R.id.home -> {
                readerView?.onBackPressed()
                return true
            }
            R.id.menu_item_search -> {
                readerView?.hideMenu(bitmapBuilder.readerStyle)
                if(readerView?.isListsShown() == true || readerView?.areSettingsShown() == true) {
                    readerView?.onBackPressed()
                }
                readerView?.showSearch()
            }
            R.id.menu_item_settings -> {
                if (readerView?.areSettingsShown() != true) {
                    if (readerView?.isListsShown() == true)
                        readerView?.onBackPressed()
                    readerView?.showSettings()
                    readerView?.useTint(item, ContextCompat.getColor(context ?: LitresApp.getInstance(),
                            if (bitmapBuilder.readerStyle?.isDarkTheme == true) R.color.white
                            else R.color.colorSecondary))
                } else{
                    readerView?.onBackPressed()
                }
                return true
            }
            R.id.menu_item_voice_text -> {
                // pendingFlag moves from null to true, meaning start once the engine is ready, and
                // from true to false, meaning cancelled before that happened.
                if (pendingFlag == true)
                    pendingFlag = false
                else if (textToSpeech == null && pendingFlag == null)
                    pendingFlag = true
                if(textToSpeech == null) {
                    // TextToSpeech starts asynchronously; TtsInitListener gets the result.
                    textToSpeech = TextToSpeech(context,
                            TtsInitListener(this),
                            "com.google.android.tts");
                    textToSpeech?.setOnUtteranceProgressListener(ReaderPresenterInitTextToSpeechIfNecessaryClosure2(this))
                }
                if(textToSpeech?.isSpeaking == true){
                    stopSpeech()
                } else {
                    sendAnalytics("ReaderView", "Text to speech enable", "", mapOf("bookId" to book.hubId.toString()))
                    readerView?.setPlayButtonStatus(true, bitmapBuilder.readerStyle)
                    val pageIndex = findCurrentPageIndex()
                    // Scrolling mode first scrolls to the page that will be read.
                    if (bitmapBuilder.readerStyle?.animationType == 1) {
                        readerView?.scrollToPosition(pageIndex)
                    }
                    speakPage(pageIndex)
                }
            }
            R.id.menu_item_lists -> {
                if (readerView?.isListsShown() != true) {
                    if(readerView?.areSettingsShown() == true)
                        readerView?.onBackPressed()
                    openLists(null)
                    readerView?.useTint(item, ContextCompat.getColor(context ?: LitresApp.getInstance(),
                            if (bitmapBuilder.readerStyle?.isDarkTheme == true) R.color.white
                            else R.color.colorSecondary))
                } else{
                    readerView?.onBackPressed()
                }
                return true
            }
            R.id.menu_item_bookmark_add -> {
                val currentpage = reader?.currentPage
                val nextPage = if (reader?.currentPage?.isLastPage != true) reader?.nextPage else null
                // The bookmark toggles: one already on the visible pages is removed, otherwise one
                // is saved, marked unsynchronised, reloaded and synchronised.
                if (hasQuoteOnPages(currentpage, nextPage)) {
                    removeBookmark(createBookmarkNote())
                    readerView?.bookmarkStatusUpdate(false)
                    readerView?.bookmarkIconUpdate(false, bitmapBuilder.readerStyle)
                } else {
                    val bookmarkNote = createBookmarkNote()
                    if (bookmarkNote != null) {
                        for (bookmark in bookmarks) {
                            // A saved bookmark equal to the new one gives its id, so the save
                            // updates that record.
                            if (bookmark == bookmarkNote) {
                                bookmarkNote.id = bookmark.id
                                break
                            }
                        }
                        sendAnalytics("ReaderView", "Bookmarks", "Make bookmark")
                        bookmarkNote.isSynchronizedWithServer = false;
                        val rai: ReaderActionsInterface? = ReaderInstance.getmReaderActions()
                        rai?.updateSelection(bookmarkNote)
                        loadBookmarks()
                        trySynchronize()
                    }
                    readerView?.bookmarkStatusUpdate(true)
                    readerView?.bookmarkIconUpdate(true, bitmapBuilder.readerStyle)
                }
                return true
            }
        }
        return false
    }

    fun onProgressChanged(value: Int) {
        // Example: 200 metas loaded and 50% give index (199 * 50) / 100 = 99. Only the saved
        // position and the labels move; onStopTrackingTouch moves the engine.
        if (isAccumulating && lastLoadedPage > 0) {
            val pointer = pageMetas[((lastLoadedPage - 1) * value) / 100].pointer
            book.currentPosition = BookPosition(pointer)
            book.tmpPercent = value
            scope.launch { updateProgressLabels() }
        }
    }

    fun onReferenceClicked(isNext: Boolean) {
        val reference = if (isNext) noteReferenceManager.onNextReferenceClicked()
        else noteReferenceManager.onPreviousReferenceClicked()
        // Jumps to the pointer of the reference that is now current in the history.
        navigateToPointer(reference.first)
        readerView?.updateReferenceControl(noteReferenceManager.previousButtonAvailable(),
                noteReferenceManager.nextButtonAvailable())
    }

    fun onShortTapInHorizontalMode(screenPortion: ScreenPortion, x: Float, y: Float): Boolean {
        // A tap is left unhandled while a page turn runs.
        if (loadFuture?.isDone == false && loadFuture != null) return false
        readerView?.hideBrightness()
        // Links and images are checked first, with no top offset.
        if (handleTap(x, y, findCurrentPageIndex(), 0)) return true
        if (readerView?.hasRunningAnimations() == true) {
            readerView?.cancelAnimations()
        } else if (readerView?.isMenuShown() == true) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        } else {
            // Reversed tap zones swap left and right. In scrolling mode a side tap returns false
            // so that the list handles it; the centre shows the interface.
            if (((screenPortion == ScreenPortion.LEFT && bitmapBuilder.readerStyle?.isTapZonesReversed != true) ||
                        (bitmapBuilder.readerStyle?.isTapZonesReversed == true && screenPortion == ScreenPortion.RIGHT))) {
                if(bitmapBuilder.readerStyle?.animationType == 1){
                    return false
                } else {
                    goToPrev()
                }
            } else if ((screenPortion == ScreenPortion.RIGHT && bitmapBuilder.readerStyle?.isTapZonesReversed != true) ||
                    (bitmapBuilder.readerStyle?.isTapZonesReversed == true && screenPortion == ScreenPortion.LEFT)) {
                if(bitmapBuilder.readerStyle?.animationType == 1){
                    return false
                } else {
                    goToNext()
                }
            } else {
                showInterface()
            }
        }
        return true
    }

    fun onShortTapInVerticalMode(x: Float, y: Float, page: Int, offset: Int): Boolean {
        if (loadFuture?.isDone == false && loadFuture != null) return false
        readerView?.hideBrightness()
        // The page index and offset come from the vertical list, because the tapped page can be
        // any visible one.
        if (handleTap(x, y, page, offset)) return true
        if (readerView?.isMenuShown() == true) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        } else {
            showInterface()
        }
        return true
    }

    private var syncTime: Long = 0

    init {
        pages = CopyOnWriteArrayList()
        pointers = CopyOnWriteArrayList()
        highlightRects = CopyOnWriteArrayList()
        pageOffsets = CopyOnWriteArrayList()
        pageTexts = CopyOnWriteArrayList()
        pageMetas = CopyOnWriteArrayList()
        quotes = CopyOnWriteArrayList()
        bookmarks = CopyOnWriteArrayList()
    }

    /**
     * The view is attached and the start settings are stored before initReader can read them. The
     * engine setup starts only when there is no engine and no active setup job.
     */
    fun onStart(
        newReaderViewInstance: ReaderView?,
        readerStartSettings: ReaderStartSettings? = null
    ) {
        readerView = newReaderViewInstance
        this.readerStartSettings = readerStartSettings
        readerView?.setUiVisibility(bitmapBuilder.readerStyle)
        readerView?.updateToolbarIcons(bitmapBuilder.readerStyle)

        updateViewportSize()

        ReaderInstance.getmReaderActions()?.addDelegates()

        selectionColor = LTPreferences.getInstance().getString("ru.calvovel.android.PREF_READER_SELECTION_COLOR", null)
            ?: context?.resources?.getString(R.string.basic_label)

        readerView?.setBookTitle(book.title)
        readerView?.setToolbarBookTitle(book.title)
        if (reader == null) {
            initJob?.let { job ->
                if (!job.isActive) {
                    initJob =
                        uiScope.launch(uiDispatcher) { initReader() }
                }
            } ?: run {
                initJob =
                    uiScope.launch(uiDispatcher) { initReader() }
            }
        }
        readerView?.let {
            // A loading indicator still shown means the pages were not built for this view, so
            // they are rebuilt.
            if (it.isLoadingShown()) {
                it.updateLoading(false)
                scope.launch {
                    uiScope.launch(block = ReaderPresenterOnStartClosure3x1(this@ReaderPresenter)).also { onNavigated() }
                }
            }
        }

        // Drafts check their release state on every start.
        if (book.isDraft) {
            scope.launch(block = ReaderPresenterCheckDraftReleaseClosure(this))
        }
        noteReferenceManager.visibilityChangeListener = this
    }

    fun onStop() {
        // Speech is stopped before the engine is shut down and dropped. The analytics are sent and
        // the counters saved, then a final sync runs.
        stopSpeech()
        textToSpeech?.shutdown()
        readerView = null
        textToSpeech = null
        noteReferenceManager.visibilityChangeListener = null

        sendAccumulatedAnalytics()

        ReaderInstance.getmReaderActions()?.removeDelegates()

        readerSyncHelper.stopAutoSync()
        LTPreferences.getInstance().putInt(
            "ru.calvovel.android.reader.ui.ReaderViewActivity.CountPagesBeforeSwitchAds",
            countPagesBeforeSwitchingAds
        )
        LTPreferences.getInstance().putInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", adsIndex)

        ReaderInstance.getmReaderActions()?.updateLastUsageTime(book.hubId)

        trySynchronize()
    }

    /** The reader leaves the foreground: the periodic read analytics stop until it is resumed. */
    fun onPause() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
    }

    /**
     * Back in the foreground: the periodic read analytics run again. The first start is made by
     * initReader once the reader is built, so nothing is scheduled before that.
     */
    fun onResume() {
        if (reader != null && autoScrollTimer == null) {
            autoScrollTimer = Timer()
            // The first run is immediate; the period is readReportSyncHelper.minSyncDelay.
            autoScrollTimer?.schedule(AnalyticsSheduledTask(), 0, readReportSyncHelper.minSyncDelay)
        }
    }

    /**
     * A jump to a bookmark or quote from the lists: the selection popup, the pickers and the
     * footnote history of the page that was left no longer apply.
     */
    fun onReaderSelectionClick() {
        hideSelectionPopup()
        hidePickers()
        onCloseReferenceControls()
    }

    /** Brightness set by a drag on the compose reader, kept in the 1..100 range of the gesture path. */
    fun changeBrightnessByGestureInterop(brightness: Int) {
        // For example 150 gives 100 and 0 gives 1.
        changeBrightness(brightness.coerceIn(1, 100))
    }

    /** The chapter title at a seek percent, mapped onto the loaded page metas as onProgressChanged maps it. */
    fun getChapterTitleAtPercentInterop(percent: Int): String? {
        if (lastLoadedPage <= 0 || pageMetas.isEmpty()) return null
        // Clamped to the loaded metas, so it never indexes past them.
        val index = (((lastLoadedPage - 1) * percent) / 100).coerceIn(0, pageMetas.size - 1)
        return pageMetas[index].title
    }

    /** The page bitmaps draw the text shifted right by the side margin (BitmapBuilder). */
    fun leftOffsetForPageOutput(): Float = bitmapBuilder.readerStyle?.leftRightMarginInPixel ?: 0f

    /** The page bitmaps draw the text shifted down by the reader's top margin (BitmapBuilder). */
    fun topOffsetForPageOutput(): Int =
        context?.resources?.getDimension(R.dimen.marginTopReader)?.toInt() ?: 0

    /** Touches are read in page coordinates shifted by the same side margin as the output. */
    fun leftOffsetForPageInput(): Float = leftOffsetForPageOutput()

    /** Touches are read in page coordinates shifted by the same top margin as the output. */
    fun topOffsetForPageInput(): Int = topOffsetForPageOutput()

    /** True when the page on screen is the last page of the book. */
    fun isAtLastPageByBookBoundariesInterop(): Boolean = reader?.currentPage?.isLastPage == true

    /** The view's insets changed: a changed viewport is paginated again for the new size. */
    fun onInsetsChanged() {
        if (readerView == null || !::bitmapBuilder.isInitialized) return
        // The old size is kept so that only a real change repaginates.
        val oldWidth = screenWidth
        val oldHeight = screenHeight
        updateViewportSize()
        if (reader != null && (oldWidth != screenWidth || oldHeight != screenHeight)) {
            reader?.cancelPaginateIfNeeded()
            updateViewport()
            onNavigated()
        }
    }

    /** Opens the subscription screen for this book, as the reader's belverex action does. */
    fun onGetByBelverexClick() {
        readerSyncHelper.navigator.openBelverex(SourceInternal.EbookTrialUpgrade, book.hubId)
    }

    // ----- Requests of the reader activity's dialogs -----

    /** Whether the add-mark result dialog was closed in this session. */
    var addMarkShowed: Boolean = false
        /**
         * Set only by onCloseAddMarkDialog.
         */
        private set

    fun onBookmarksTabRequest(fromDialog: Boolean) {
        // fromDialog is not used; the lists open with no quote selected.
        openLists(null)
    }

    fun deleteBookmarkRequest(bookmarkId: Long) {
        // The id is passed as a string to getSelectionById, and removeBookmark ignores a null
        // result.
        removeBookmark(getSelectionById(bookmarkId.toString()))
    }

    fun editBookmarkRequest(bookmark: ReaderSelectionNote) {
        readerView?.showEditNoteFragment(bookmark)
    }

    fun onNotesRequest(bookCode: String, bookName: String, asDialog: Boolean) {
        openLists(null)
    }

    fun onVoteForBookRequest(asDialog: Boolean) {
        readerView?.showRateDialog(null)
    }

    fun setHighlightColor(index: Int, color: SelectionMenuChangeColorView.SelectionColor) {
        // The index is not used; only the color is applied.
        updateCurrentSelectionColor(color)
    }

    fun onCloseAddMarkDialog() {
        addMarkShowed = true
    }

    /** Goes to the review's element (or page) and, when asked, synchronises the position. */
    fun onGoToPageFromReviews(page: Int, elementId: String?, shouldStartSync: Boolean) {
        if (elementId != null) {
            navigateToPointer(elementId)
        } else {
            // page indexes the rendered pages; an index with no page does nothing.
            getMappedRenderedPages().getOrNull(page)?.startPosition?.let(::navigateToPointer)
        }
        if (shouldStartSync) {
            trySynchronize(null)
        }
    }

    /** Buying goes through the reader's paywall for this book. */
    fun buyBook(count: Int) {
        (readerView as? ReaderBridge)?.openPaywall()
    }

    fun onStopTrackingTouch() {
        if (!isAccumulating) return

        // Runs after seeking: the engine moves to the position that onProgressChanged set, the
        // pages are rebuilt and the read is counted.
        readerView?.hidePopup()

        // "/-1/-1" is the fallback pointer when no position is known
        reader?.goToPointer(
            book.currentPosition?.pointer
                ?: "/-1/-1"
        )

        onNavigated()
        accumulateCount++

        flushReadRange()
    }

    fun onTocItemClick(readerTocItem: ReaderTocItem?) {
        reader?.goToPointer(readerTocItem?.pointer)
        book.currentPosition = BookPosition(reader?.currentPage?.startPointer)
        onNavigated()
        scope.launch {
            // The closure runs 150 ms after the jump, on the UI dispatcher.
            delay(150)
            uiScope.launch(block = ReaderPresenterOnTocItemClickClosure1x1(this@ReaderPresenter))
        }
    }

    override fun onVisibleItemPositionChanged(position: Int) {
        // An index past the cached pages is ignored.
        if (position >= pages.size) return

        noteReferenceManager.onNextPageOpened()
        if (noteReferenceManager.isEmpty()) {
            readerView?.updateReferenceControl(-1, -1)
        }

        // A draft whose next page is the last one checks its release state.
        if (book.isDraft && reader?.nextPage?.isLastPage == true) {
            scope.launch(block = ReaderPresenterCheckDraftReleaseClosure(this))
        }

        stopSpeech()
        accumulateInfo(position)

        book.currentPosition = BookPosition(pages[position]?.startPointer)

        // The last page shows 100 rather than its start offset.
        val pp = if (pages[position]?.isLastPage == true) 100
        else pageOffsets[position]

        readerView?.updateReadProgress(pp ?: 0)
        positionUpdated(true, pageOffsets[position] ?: 0)
    }

    fun openLists(selectedQuote: ReaderSelectionNote?) {
        // On phones the menu is hidden first, because the lists cover it.
        if (!Utils.isTablet(context)) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        }

        readerView?.showLists(
            ReaderTocItem.fromReaderTocObjects(tocObjects),
            lastPath ?: "/-1/-1",
            getCurrentBookPosition()?.pointer ?: "/-1/-1",
            quotes,
            bookmarks,
            ReaderTocItem.fromReaderTocObjects(reader?.clippedTocObjects ?: arrayListOf()),
            selectedQuote
        )
    }

    fun hasPageAnimation(): Boolean {
        // Type 1 is the scrolling mode, which updatePages fills DEVICE_PORTION pages at a time.
        return bitmapBuilder.readerStyle?.animationType == 1
    }

    fun positionUpdated(userChanged: Boolean, progressPerc: Int): Job? {
        // Pages-left is updated at once. The full-screen ad state is captured before the coroutine
        // starts, and the percent is forced to 100 when the next page is the last.
        positionUpdated(progressPerc)

        val isFullScreenAdShowing = AtomicReference<Boolean?>(readerView?.isFullscreenAdShown() ?: false)
        return scope.launch {
            book.positionPercent = if (reader?.nextPage?.isLastPage == true) 100 else progressPerc

            if (userChanged) {
                ReaderInstance.getmReaderActions()?.addPage(
                    FullscreenAdPageCallback(
                        this@ReaderPresenter,
                        isFullScreenAdShowing
                    ),
                    AddPageCallback(this@ReaderPresenter)
                )
            }
            updateProgressLabels()
        }
    }

    fun publishQuotes() {
        // Nothing happens when the reader actions or their list are missing.
        val readerActions = ReaderInstance.getmReaderActions()
        val quotes = readerActions?.publishQuotes ?: return
        for (quote in quotes) {
            readerActions.publishQuote(quote, null)
        }
    }

    fun containsCurrentPointer(startSearchPosition: Int): Boolean {
        // startSearchPosition must be at least 1, since the search starts at the index before it;
        // 3 searches from index 2.
        return (startSearchPosition - 1 until pageMetas.size).any {
            pageMetas[it].pointer == getCurrentBookPosition()?.pointer
        }
    }

    fun scheduleNavigation(isNext: Boolean) {
        readerView?.hidePopup()

        // An unfinished turn is cancelled with an interrupt before the new one is submitted.
        loadFuture?.takeIf { !it.isDone }?.cancel(true)
        loadFuture = executor?.submit(PageTurnTask(this, isNext))
    }

    internal var typefaceCacheRenderDelegate: TypefaceCacheRenderDelegate? = null

    private val mainDispatcher: CoroutineDispatcher get() = uiDispatcher

    private var isLoading = false

    private var pagePointers: List<String>
        get() = pointers
        set(value) { pointers = CopyOnWriteArrayList(value) }

    private var pageLinkAreas: List<ArrayList<Pair<String, Rect>>>
        get() = pageRects
        set(value) { pageRects = CopyOnWriteArrayList(value) }

    private val pointerPageIndexes: HashMap<String, Int> get() = anchorIndexMap

    /**
     * Both lists are reloaded first; the bookmark icon and the lists are then refreshed on the UI
     * dispatcher.
     */
    override fun refreshListsAfterSync() {
        loadBookmarks()
        loadQuotes()
        uiScope.launch {
            readerView?.bookmarkIconUpdate(
                hasQuoteOnPages(
                    reader?.currentPage,
                    if (reader?.currentPage?.isLastPage != true) reader?.nextPage else null
                ),
                bitmapBuilder.readerStyle
            )
            readerView?.refreshQuotesAndSelectionsLists(quotesList, bookmarks)
        }
    }

    /**
     * Collects quotes that were added or removed. Example: old [A, B] and new [B, C] give changed
     * [C, A]. The UI closure draws the changed ones again, and quotesList takes the new list.
     */
    fun reloadQuotes() {
        val oldQuotes = quotesList
        val updQuotes =
                ReaderInstance.getmReaderActions()?.loadQuotes(book) ?: return
        // The copy is made before updQuotes is trimmed below, so quotesList gets the full new
        // list.
        val newQuotes = ArrayList(updQuotes)
        val changed = ArrayList<ReaderSelectionNote>()

        for (updated in newQuotes) {
            if (!oldQuotes.contains(updated)) {
                changed.add(updated)
                updQuotes.remove(updated)
            }
        }

        for (oldQuote in oldQuotes) {
            if (!updQuotes.contains(oldQuote)) changed.add(oldQuote)
        }
        if (changed.size > 0) {
            uiScope.launch(block = ReaderPresenterReloadQuotesClosure(changed, this))
        }
        quotesList = newQuotes
    }

    fun removeBookmark(removedBookmark: ReaderSelectionNote?) {
        // A null bookmark does nothing.
        removedBookmark ?: return
        sendAnalytics(
            "ReaderView",
            "Bookmarks",
            "Delete bookmark"
        )
        // Without an exact match, the last bookmark placed on the visible pages is removed
        val bookmarkToRemove =
                bookmarks.find { it == removedBookmark } ?: bookmarks.lastOrNull {
                    (BookPosition(it.startPointer).greater(BookPosition(reader?.currentPage?.startPointer), true) >= 0 &&
                            (reader?.nextPage == null ||
                                    BookPosition(it.startPointer).greater(
                                        BookPosition(reader?.nextPage?.startPointer), true
                                    ) == -1)) ||
                            (BookPosition(it.startPointer).greater(BookPosition(reader?.currentPage?.startPointer)) >= 0 &&
                                    (reader?.nextPage == null ||
                                            BookPosition(it.startPointer).greater(
                                                BookPosition(reader?.nextPage?.startPointer)
                                            ) == -1))
                } ?: removedBookmark

        // Falls back to the passed bookmark when nothing matches.
        ReaderInstance.getmReaderActions()?.removeSelection(
            bookmarkToRemove,
        )

        loadBookmarks()
        trySynchronize()
    }

    fun removeQuote(selection: ReaderSelectionNote) {
        // The id of the equal stored quote is taken before removal, so the right record goes.
        quotesList.find { it == selection }?.let {
            selection.id = it.id
        }
        ReaderInstance.getmReaderActions()?.removeSelection(
            selection,
        )
        sendAnalytics(
            "ReaderView",
            "Quotes",
            "Delete quote"
        )

        // The quotes are reloaded, the published copy is removed, and the current page and every
        // page the quote touched are drawn again.
        quotesList = ReaderInstance.getmReaderActions()?.loadQuotes(book) ?: arrayListOf()
        ReaderInstance.getmReaderActions()?.removePublishQuote(selection.id)

        renderPageSuccess(reader?.currentPage)
        renderPagesInRange(selection.startPointer, selection.endPointer)
    }

    fun renderPageSuccess(currentPage: ReaderPage?): Boolean {
        // Renders with the presenter's builder and no live selection.
        return renderPageSuccess(currentPage, bitmapBuilder, null)
    }

    fun resumeSearch() {
        reader?.resumeSearch()
    }

    fun rewardVideoFinished(countMinutes: Double) {
        // Example: with no free pages a 5-minute reward gives 5, which equals the reward, so the
        // pages are rebuilt.
        adsIndex += countMinutes.toInt()
        // Fires only when nothing had been granted before
        if (adsIndex == countMinutes.toInt()) {
            onNavigated()
        }
    }

    fun runSearch(searchString: String?) {
        // Any running search is stopped first, so results of the old one do not mix in.
        reader?.stopSearch()
        reader?.startSearch(searchString)
    }

    /**
     * A link tapped inside the footnote sheet: an external one opens in the web view, any other is
     * rendered as the next footnote, as handleTap does for links on the page.
     */
    fun onReferenceLinkClicked(url: String) {
        if (url.startsWith("http")) {
            ReaderInstance.getmReaderActions()?.runWebViewActivityWithLink(url)
            return
        }
        footNoteReferenceManager.renderReference(
            readerWrapper,
            bitmapBuilder,
            readerView,
            url,
            readerView?.getScreenHeight(),
            readerView?.getScreenWidth()
        )
    }

    fun goToPointerWithHistory(pointer: String?) {
        // Nothing happens without a target or a current page.
        val curPointer = reader?.currentPage?.startPointer

        pointer?.let { newPointer ->
            curPointer?.let { curPointerNN ->
                if (noteReferenceManager.isEmpty()) {
                    noteReferenceManager.addReferenceToHistory(
                        curPointerNN, getPageNumberForPosition(getCurrentBookPosition()).first ?: -1
                    )
                }
                navigateToPointer(newPointer)
                noteReferenceManager.addReferenceToHistory(
                    newPointer, getPageNumberForPosition(getCurrentBookPosition()).first ?: -1
                )
                readerView?.updateReferenceControl(
                    noteReferenceManager.previousButtonAvailable(),
                    noteReferenceManager.nextButtonAvailable()
                )
            }
        }
    }

    fun saveReaderStyle() {
        // Saved to the server only when settings sync is enabled.
        if (bitmapBuilder.readerStyle?.isSyncSettingsEnabled() == true) {
            ReaderInstance.getmReaderActions()
                ?.trySaveServerSettings(bitmapBuilder.readerStyle)
        }
    }

    fun sendAnalytics(
        category: String,
        action: String,
        label: String,
        params: Map<String, String>? = null
    ) {
        // Epub books get "_epub" appended to the action.
        Analytics.appAnalytics.trackEventAsync(
            category, if (book.isEpub()) "${action}_epub" else action, label, params
        )
    }

    fun setAppInstalled(countPages: Int) {
        // As with rewards, the pages are rebuilt only when nothing had been granted before.
        adsIndex += countPages
        if (adsIndex == countPages) {
            onNavigated()
        }
    }

    fun setLastVisibleView(findLastVisibleItemPosition: Int) {
        // Only scrolling mode moves the engine to the last visible page.
        if (bitmapBuilder.readerStyle?.animationType == 1) {
            pages.getOrNull(findLastVisibleItemPosition)?.let {
                reader?.goToPointer(it.startPointer)
            }
        }
    }

    fun shareQuote(selection: ReaderSelectionNote?) {
        selection ?: return
        sendAnalytics(
            "ReaderView",
            "Share quote",
            selection.id
        )

        // A stored quote containing the selection start is shared instead, with its note.
        val quote = quotesList.find { quote ->
            BookPosition(quote.startPointer).greater(BookPosition(selection.startPointer)) <= 0 &&
                    BookPosition(quote.endPointer).greater(BookPosition(selection.startPointer)) >= 0
        }
        ReaderInstance.getmReaderActions()
            ?.shareQuote(quote ?: selection, context)
    }

    /** Without animation the interface is shown at once, not after the upsale slides away. */
    fun showInterface(withAnimation: Boolean = true) {
        if (withAnimation && readerView?.isUpsaleShowing() == true) {
            uiScope.launch {
                readerView?.hideUpSale()
                // Waits for the upsale to slide away before showing the interface
                val timeForAnimation = max(
                    (ANIMATION_FULL_TIME * (1 - bitmapBuilder.bottomLastPage / screenHeight.toFloat())).toLong(),
                    ANIMATION_MIN_TIME.toLong()
                )
                delay(timeForAnimation)
                readerView?.showInterface(bitmapBuilder.readerStyle, shouldShowOpenUpsaleButton)
            }
        } else {
            readerView?.showInterface(bitmapBuilder.readerStyle, shouldShowOpenUpsaleButton)
        }
    }

    /**
     * Finds the current level by ordinal and shows the next one. Example: from
     * BOARD_CENTER_CLOSE_TOOLBAR it moves to BOARD_CENTER_BRIGHTNESS, which is skipped, moving on
     * to BOARD_RIGHT_CURL, when the user does not control brightness. After BOARD_LEFT_CURL
     * onboarding is marked shown and hidden.
     */
    fun showNextOnboardingAction() {
        fun nextAction(level: Int) {
            if (level > 5) return

            if (currentOnboardingLevel == OnboardingLevel.values()[level]) {
                if (level + 1 < OnboardingLevel.values().size) {
                    currentOnboardingLevel = OnboardingLevel.values()[level + 1]
                    if (currentOnboardingLevel === OnboardingLevel.BOARD_CENTER_BRIGHTNESS
                        && !ReaderPrefUtils.isUserControlBrightness(context)
                    ) {
                        showNextOnboardingAction()
                        return
                    }
                    readerView?.showBoardAction(currentOnboardingLevel)
                    return
                } else {
                    boardActionShown = true
                    readerView?.hideOnboarding()
                }
            }

            nextAction(level + 1)
        }
        nextAction(0)
    }

    /**
     * Read instead of context by updateCurrentSelectionColor, showPickers and showUpsale; while it
     * is null they get null resources and 0 sizes.
     */
    var mContext: Context? = null

    private var timestamp: Long = 0

    fun loadQuotes() {
        val quotes = ReaderInstance.getmReaderActions()?.loadQuotes(book)
        if (quotes != null) {
            // The returned list is stored as it is, not copied as the quotesList setter does; a
            // null result keeps the current quotes.
            this.quotes = quotes
        }
    }

    fun trySynchronize() {
       // Nothing is synchronised before the engine exists.
       if (reader != null) {
            val actions = ReaderInstance.getmReaderActions()

            val meta = bookMetadata()
            actions?.synchronize(this, meta)
        }
    }

    /** The open book's metadata (its spine position) for sync; null until the parser is set up. */
    // The engine's Parser here reports no spine position, so the book counts as its first spine item
    fun bookMetadata(): BookMetadata? = parser?.let { BookMetadata(0) }

    fun loadBookmarks() {
        // A null result becomes an empty list.
        bookmarks = ReaderInstance.getmReaderActions()?.loadBookmarks(book) ?: ArrayList()
    }

    /**
     * Only vertical drags longer than 30 px count, away from the top and bottom fifteenths of the
     * screen. Example: a 2000 px screen gives a band of 133 to 1862 and 20 px per step; a drag of
     * -200 from 50 gives 40, kept within 1..100.
     */
    fun updateBrightnessSuccess(me: MotionEvent, lastMotionEventBrightness: ReaderPoint, deltaDownAndCurrent: Float, startBrightness: Int): Boolean {
        val deltaX = me.x - lastMotionEventBrightness.x
        val deltaY = me.y - lastMotionEventBrightness.y
        val areaSize = screenHeight / 15
        val isBrightnessArea = me.y > areaSize && me.y < areaSize * 14
        if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > 30f && isBrightnessArea) {
            val delta = (deltaDownAndCurrent / (screenHeight / 100)).toInt()
            val newLevel = Math.min(Math.max(1, startBrightness + delta), 100)
            changeBrightness(newLevel)
            return true
        }
        return false
    }

    fun updateCurrentPage(pagePosition: Int) {
        // pagePosition must be within the cached lists; the builder's last bitmap replaces that
        // page's.
        bitmapBuilder.bitmap?.let { pageBitmaps[pagePosition] = it }
        pageTexts[pagePosition] =  pages.getOrNull(pagePosition)?.text ?: ""

        readerView?.pageUpdate(getMappedRenderedPages(), pagePosition)
    }

    fun updateCurrentSelectionColor(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
        // Unlike changeQuoteColor, this reads resources from mContext.
        this.selectionColor =  ReaderUtils.getClassNameFromHexColor(selectionColor, mContext?.resources)

        LTPreferences.getInstance().putString(
            "ru.calvovel.android.PREF_READER_SELECTION_COLOR", this.selectionColor
        )
        selectionManager.updateSelectionColor()
    }

    override fun updatePosition(bookPosition: BookPosition?) {
        // The confirmation setting decides whether a dialog asks or the reader jumps at once.
        if (bitmapBuilder.readerStyle?.syncDialogNeedConfirm == true) {
            uiScope.launch {
                readerView?.showUpdatePositionDialog(
                    bookPosition,
                    bitmapBuilder.readerStyle
                )
            }
        } else {
            navigateToPointer(bookPosition?.pointer)
        }

    }

    /**
     * Synchronised on the presenter. Only an existing equal quote is replaced, searching from the
     * end and keeping its id; a new quote is not added. Every call sends the "Make quote" event.
     */
    @Synchronized
    fun updateQuotes(readerQuote: ReaderSelectionNote,
                     needRunSync: Boolean,
                     needUpdateBase: Boolean) {
        val size = quotes.size
        sendAnalytics("ReaderView", "Quotes" ,"Make quote")
        for (i in size - 1 downTo 0) {
            if(quotes[i] == readerQuote) {
                readerQuote.id = quotes[i].id
                quotes[i] = readerQuote
                break
            }
        }
        if (needUpdateBase) {
            readerQuote.isSynchronizedWithServer = false
            ReaderInstance.getmReaderActions()?.updateSelection(readerQuote)
        }
        if (needRunSync) {
            trySynchronize()
        }
    }

    fun updateSelection(state: PickerState, x: Float, y: Float, page: Int, offset: Int) {
        // page must be within the cached pages, since indexing throws otherwise.
        val readerPage = pages[page] ?: return
        selectionManager.updateSelection(state, x, y, page, offset, readerPage)
    }


    // Moves the reader to the current position and caches one more page past the edge in the
    // direction of travel; false when that edge is an end of the book or nothing was rendered
    fun loadSomePages(isForwardDirection: Boolean): Boolean {
        val pageReader = reader ?: return false
        // The engine is moved to the saved position before the edge is read.
        pageReader.goToPointer(getCurrentBookPosition()?.pointer)
        val edgePage = if (isForwardDirection) pages.lastOrNull() else pages.firstOrNull()
        // No edge page, or an edge at the book's end in that direction, loads nothing.
        if (edgePage == null || (if (isForwardDirection) edgePage.isLastPage else edgePage.isFirstPage)) return false
        val newPage = pageReader.getPagesFromPointer(
            if (isForwardDirection) edgePage.endPointer else edgePage.startPointer, 1,
            if (isForwardDirection) FillDirection.FILL_DIRECTION_FORWARD else FillDirection.FILL_DIRECTION_BACKWARD
        )?.firstOrNull()
        return insertPage(newPage, isForwardDirection)
    }

    fun getFirstAndLastPage(pages: List<ReaderPage?>): Pair<ReaderPage?, ReaderPage?> =
        Pair(pages.firstOrNull(), pages.lastOrNull())

    // Scrolling mode (animation type 1) lays the pages out vertically
    fun isVertical(): Boolean = hasPageAnimation()

    // Moving forward drops the first cached page, moving back drops the last one
    fun removeEdgePageFromCache(isForwardDirection: Boolean) = removePage(removeFirst = isForwardDirection)

    var isLastPage = false
    var wasLastPage = false

    /**
     * Drops the same end of every per-page list, so they stay aligned; empty lists throw.
     */
    fun removePage(removeFirst: Boolean) {
        pointers.removeAt(if (removeFirst) 0 else pointers.size - 1)
        pageBitmaps.removeAt(if (removeFirst) 0 else pageBitmaps.size - 1)
        pageRects.removeAt(if (removeFirst) 0 else pageRects.size - 1)
        highlightRects.removeAt(if (removeFirst) 0 else highlightRects.size - 1)
        pages.removeAt(if (removeFirst) 0 else pages.size - 1)
        pageOffsets.removeAt(if (removeFirst) 0 else pageOffsets.size - 1)
        charCounts.removeAt(if (removeFirst) 0 else charCounts.size - 1)
        pageTexts.removeAt(if (removeFirst) 0 else pageTexts.size - 1)
    }

    fun showSelectionPopup(selectionInfo: ReaderSelectionNote, topSelectionY: Float, dismissListener: PopupWindow.OnDismissListener) {
        // The first cached page ending at or after the quote start holds its first rects.
        val firstPage = pages.firstOrNull {
            val startPointer = BookPosition(it?.endPointer)
            startPointer.greater(BookPosition(selectionInfo.startPointer)) >= 0
        }

        val rects = firstPage?.getSelectionWithPointer(selectionInfo.startPointer, selectionInfo.endPointer)?.rects
        val bottomSelectionY = rects?.lastOrNull()?.let { it.y + it.height }
        val topSelection = rects?.firstOrNull()
        // Without rects the caller's top position is used.
        val linePositionY = topSelection?.y ?: topSelectionY
        val popupHeight = calculatePopupHeight(null, selectionInfo)
        val popupPositionY = calculatePopupPosition(linePositionY, bottomSelectionY, popupHeight)
        readerView?.showPopupForSelection(popupPositionY.first, popupPositionY.second, selectionInfo, null, dismissListener)
    }

    override fun showPickersForNewSelection(selectionOffset: Int) {
        // The pickers are placed first, then the manager is told they are shown.
        showPickers(selectionOffset)
        selectionManager.showPickers()
    }

    override fun showReferenceControls(prevNumber: Int, nextNumber: Int) {
        readerView?.updateReferenceControl(prevNumber, nextNumber)
    }

    /**
     * The start picker sits left of the selection start by one picker width and the end picker
     * right of the end. Both go one line below the start line, plus the offset and the status bar.
     */
    fun showPickers(offset: Int) {
        val bounds = selectionManager.getBounds() ?: return
        val selStart = bounds.first
        val selEnd = bounds.second
        val marginInPixels = bitmapBuilder.readerStyle?.leftRightMarginInPixel ?: 0f
        val pickerWidth = mContext?.resources?.getDimension(R.dimen.picker_width) as Float? ?:0f
        val additionalStatusBarOffset = getAdditionalStatusBarOffset()
        readerView?.showPicker(
            selStart.copy(x = selStart.x + marginInPixels - pickerWidth, y = selStart.y + selEnd.height + offset + additionalStatusBarOffset),
            selEnd.copy(x = selEnd.x + selEnd.width + marginInPixels, y = selEnd.y + selEnd.height + offset + additionalStatusBarOffset),
            0,
            this.selectionColor)
    }

    fun sendAccumulatedAnalytics() {
        // Only a non-empty set is sent; the callback clears it and resets the count.
        if (analyticsTags != null && analyticsTags?.isEmpty() != true) {
            // a copy is sent so the collected tags can be reset afterwards
            val tags = ArraySet<String>()
            tags.addAll(analyticsTags ?: ArrayList())
            val isNotMine = !book.isMine
            ReaderInstance.getmReaderActions()?.sendAnalytics(book.hubId, tags, isNotMine, accumulateCount, book.isNotSubscr) {
                analyticsTags?.clear()
                accumulateCount = 0
            }
        }
    }

    fun showUpsale(forceImmediately: Boolean) {
        val bottomLastPage = bitmapBuilder.bottomLastPage
        val headerHeight = if (bitmapBuilder.readerStyle?.isShowTitle == true) {
            mContext?.resources?.getDimension(R.dimen.reader_header_height) ?: 0f
        } else {
            0f
        }
        // The upsale starts at the bottom of the last page, below the header.
        val upsaleTop = bottomLastPage + headerHeight
        val showAction: () -> Unit = {
            if (readerView?.isMenuShown() == true) {
                readerView?.hideMenu(bitmapBuilder.readerStyle)
                readerView?.showUpSaleDelayed(upsaleTop, 150L, SourceInternal.Reader)
            } else {
                readerView?.showUpSaleDelayed(upsaleTop, 150L, SourceInternal.Reader)
            }
        }
        // Scrolling mode waits for the view unless forced.
        if (hasPageAnimation() && !forceImmediately) {
            readerView?.postponeShowingUpsale(upsaleTop, showAction)
        } else {
            showAction()
        }
    }

    fun stopSpeech() {
        readerView?.setPlayButtonStatus(false, bitmapBuilder.readerStyle)
        // The flag is set before stopping, so listeners see it.
        isSpeechStopped = true
        textToSpeech?.stop()
    }

    /**
     * Example: a page p10..p20 and a quote p15..p25 overlap, since p10 <= p25 and p20 >= p15, so
     * that page is drawn again.
     */
    fun renderPagesInRange(startPointer: String?, endPointer: String?) {
        if (startPointer == null || endPointer == null) return
        val selStart = BookPosition(startPointer)
        val selEnd = BookPosition(endPointer)
        val size = pages.size
        if (size>0) {
            for (i in 0 until size) {

                val startPos = BookPosition(pages[i]?.startPointer)
                val endPos = BookPosition(pages[i]?.endPointer)

                // if selection is inside page or selection intersects the page
                // render the page otherwise not
                if (startPos.greater(selEnd) <= 0 && endPos.greater(selStart) >= 0) {
                    renderPageSuccess(pages[i])

                    bitmapBuilder.bitmap?.let { pageBitmaps[i] = it }
                    pageTexts[i] =  pages.getOrNull(i)?.text ?: ""
                    readerView?.pageUpdate(getMappedRenderedPages(), i)
                }
            }
        }
    }


    /**
     * Draws the page, then the quotes and the current selection over it; it returns true in every
     * case.
     */
    fun renderPageSuccess(currentPage: ReaderPage?, bitmapBuilder: BitmapBuilder?, currentSelection: ReaderSelection?): Boolean {
        bitmapBuilder?.renderPageSuccess(currentPage, bitmapBuilder, currentSelection)
        bitmapBuilder?.drawSelections(quotes, currentSelection, selectionColor)
        return true
    }

    /**
     * Example: 40% of 300 metas starts the scan at 120 - 1 = 119. The scan moves forward while the
     * position is at or after a meta, and starts again from 0 when nothing matched. Then the
     * following metas that share that chapter title are counted.
     */
    fun positionUpdated(progressPerc: Int) {
        if (isAccumulating) {
            // linear search for the page meta that holds the current position
            var first = 0
            var last: Int = (progressPerc) * pageMetas.size / 100
            if (last > 0) {
                last--
            }
            var responsible: ReaderPageMeta? = null
            var firstStillResponsiblePageIndex = 0

            for (i in last until pageMetas.size) {
                if ((getCurrentBookPosition()?.greater(BookPosition(pageMetas[i].pointer)) ?: -1) >= 0) {
                    responsible = pageMetas[i]
                    last = i + 1
                    firstStillResponsiblePageIndex = i + 1
                    if (i + 1 >= pageMetas.size) {
                        break
                    }
                } else {
                    break
                }
            }

            if (responsible == null && pageMetas.isNotEmpty()) {
                for (i in first until pageMetas.size) {
                    if ((getCurrentBookPosition()?.greater(BookPosition(pageMetas[i].pointer)) ?: -1) >= 0) {
                        responsible = pageMetas[i]
                        last = i + 1
                        firstStillResponsiblePageIndex = i + 1
                        if (i + 1 >= pageMetas.size) {
                            break
                        }
                    } else {
                        break
                    }
                }
            }

            if (firstStillResponsiblePageIndex > 1 && getCurrentBookPosition()?.greater(BookPosition(pageMetas[firstStillResponsiblePageIndex - 1].getPointer())) == 1 && !containsCurrentPointer(
                    firstStillResponsiblePageIndex - 1
                )
            ) {
                firstStillResponsiblePageIndex += 1
            }

            var pagesToRead: Int = 1

            for (i in firstStillResponsiblePageIndex until pageMetas.size) {
                if (responsible != null && pageMetas[i].title == responsible.title) {
                    pagesToRead += 1
                } else {
                    break
                }
            }

            val pagesLeft = pagesToRead
            // At 100% pages-left is not updated.
            if (progressPerc != 100) {
                readerView?.updatePagesLeft(pagesLeft)
            }
        }
    }

    fun renderPageSuccess(currentPage: ReaderPage?, currentSelection: ReaderSelection?): Boolean {
        return renderPageSuccess(currentPage, bitmapBuilder, currentSelection)
    }

    fun showSelectionPopup(
        selectionInfo: SelectionInfo,
        topSelectionY: Float,
        bottomSelectionY: Float,
        dismissListener: PopupWindow.OnDismissListener
    ) {
        // An empty selection shows no popup.
        if (selectionInfo.renderInfo.isEmpty()) {
            return
        }

        val popupHeight = calculatePopupHeight(selectionInfo, null)
        val (popupFinalY, maxPopupHeight) = calculatePopupPosition(topSelectionY, bottomSelectionY, popupHeight)

        readerView?.showPopupForSelection(
            popupFinalY,
            maxPopupHeight,
            null,
            selectionInfo,
            dismissListener
        )
    }

    /**
     * Runs on the Timer's own thread, not the UI thread.
     */
    inner class AnalyticsSheduledTask : TimerTask() {
        override fun run() {
            sendAccumulatedAnalytics()
        }
    }


    /**
     * Tips are shown in declaration order; percentX and percentY place a tip as fractions of the
     * screen. BOARD_SPLASH uses -1 and no message.
     */
    enum class OnboardingLevel(x: Float, y: Float, stringRes: Int) {
        BOARD_SPLASH(
            -1f,
            -1f,
            0
        ),  // pseudo position
        BOARD_CENTER_OPEN_TOOLBAR(0.5f, 0.5f, R.string.click_center_show_menu),
        BOARD_CENTER_CLOSE_TOOLBAR(0.5f, 0.5f, R.string.click_center_hide_menu),
        BOARD_CENTER_BRIGHTNESS(0.5f, 0.5f, R.string.swipe_brightness),
        BOARD_RIGHT_CURL(0.8f, 0.5f, R.string.click_right),
        BOARD_LEFT_CURL(0.2f, 0.5f, R.string.click_left);

        var percentX: Float = x
            internal set
        var percentY: Float = y
            internal set
        var message: Int = stringRes
            internal set
    }


    private var lastUpdateTime = 0L

}

// The page's text, word by word, for speech and for the rendered page's content description
internal val ReaderPage.text: String
    get() = pargraphs.orEmpty().joinToString(" ") { it.text }

/**
 * Word texts of every line, then child paragraphs in turn, all joined with single spaces; null
 * words are dropped.
 */
private val ReaderParagraph.text: String
    get() = (lines.orEmpty().flatMap { line -> line.words.orEmpty().mapNotNull { it.word } } +
        childParagraphs.orEmpty().map { it.text }).joinToString(" ")
