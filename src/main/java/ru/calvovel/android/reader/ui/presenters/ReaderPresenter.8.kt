package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Rect
import android.speech.tts.TextToSpeech
import app.store.android.reader.ui.callbacks.AddPageCallback
import app.store.android.reader.ui.callbacks.FullscreenAdPageCallback
import app.store.android.reader.ui.callbacks.PageTurnTask
import app.store.android.reader.ui.callbacks.PresenterActionsDelegate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.utils.Utils

@Suppress("DEPRECATION")
class ReaderPresenter : ReaderSyncHelper.BookInfoSynchronizeListener,
                        TouchActionsCallback,
                        QuoteActions,
                        OnReferenceControlVisibilityChangeListener,
                        EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener {

    lateinit var book: ReaderBook
    var readerView: ReaderView? = null
    private var reader: Reader? = null
    private lateinit var dataProvider: DataProvider

    private var screenWidth: Int = 0
    private var adsIndex: Int = 0
    private var countPagesBeforeSwitchingAds: Int = 0
    private var loadFuture: Future<*>? = null
    private lateinit var scope: CoroutineScope
    private lateinit var uiScope: CoroutineScope
    private var context: Context? = null
    private lateinit var uiDispatcher: CoroutineDispatcher
    private lateinit var bitmapBuilder: BitmapBuilder
    private lateinit var noteReferenceManager: NoteReferenceManager
    private lateinit var onNavigated: () -> Unit

    private var isAccumulating: Boolean = false
    private var userIsAdsFree: Boolean = false
    private var accumulateCount: Int = 0

    private var initJob: Job? = null

    companion object {
        /**
         * A tablet gets 5 columns and other devices get 4. The value is evaluated once, when the
         * class is first loaded.
         */
        @JvmField
        var columnCount = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4
    }

    /**
     * pages, pageOffsets and pageMetas are indexed by the same list position, which
     * onVisibleItemPositionChanged depends on.
     */
    lateinit var pages: List<ReaderPage?>
    lateinit var pageOffsets: List<Int?>
    lateinit var pageTexts: List<String>
    lateinit var pageMetas: List<ReaderPageMeta>
    val tocObjects: ArrayList<ReaderTocObject> = arrayListOf()
    lateinit var pointers: MutableList<String>
    lateinit var quotes: List<ReaderSelectionNote>
    lateinit var bookmarks: List<ReaderSelectionNote>
    private lateinit var highlightRects: MutableList<ArrayList<Pair<String, Rect>>>
    private var lastPath: String? = null
    private var syncTime: Long = 0
    private var selectionColor: String? = null
    private var textToSpeech: TextToSpeech? = null
    private var executor: ExecutorService? = null

    /**
     * Every list starts empty, so reads before the book loads see no pages instead of throwing on
     * an uninitialized lateinit.
     */
    init {
        pages = arrayListOf()
        pointers = arrayListOf()
        highlightRects = arrayListOf()
        pageOffsets = arrayListOf()
        pageTexts = arrayListOf()
        pageMetas = arrayListOf()
        quotes = arrayListOf()
        bookmarks = arrayListOf()
    }

    fun onStart(
        newReaderViewInstance: ReaderView?
    ) {
        readerView = newReaderViewInstance
        readerView?.setUiVisibility(bitmapBuilder.readerStyle)
        readerView?.updateToolbarIcons(bitmapBuilder.readerStyle)

        updateViewportSize()

        ReaderInstance.getmReaderActions()?.addDelegates(
            PresenterActionsDelegate(
                this
            )
        )

        // A selection colour saved in preferences takes priority. Otherwise the basic_label string
        // resource is used, and the value stays null if there is no context.
        selectionColor = LTPreferences.getInstance().getString("ru.calvovel.android.PREF_READER_SELECTION_COLOR", null)
            ?: context?.resources?.getString(R.string.basic_label)

        readerView?.setBookTitle(book.title)
        readerView?.setToolbarBookTitle(book.title)
        // The reader is built only once per presenter. A new init job starts only if none exists
        // or the previous one has finished, so repeated onStart calls never run initReader twice
        // at the same time.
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
        // If the loading indicator was left on from an earlier start, it is hidden first. The
        // follow-up work is then posted through the background scope to the UI scope.
        readerView?.let {
            if (it.isLoadingShown) {
                it.updateLoading(false)
                scope.launch {
                    uiScope.launch(block = ReaderPresenterOnStartClosure3x1(this@ReaderPresenter)).also { onNavigated() }
                }
            }
        }

        if (book.isDraft()) {
            ReaderSyncHelper.getInstance().checkDraftRelease()
        }
        noteReferenceManager.setVisibilityChangeListener(this)
    }

    fun onStop() {
        // Speech is stopped before the engine is shut down. Both references are then cleared, so a
        // new TextToSpeech is needed after the next start.
        stopSpeech()
        textToSpeech?.shutdown()
        readerView = null
        textToSpeech = null
        noteReferenceManager.setVisibilityChangeListener(null)

        sendSelectionAnalytics()

        // The action delegates added in onStart are removed here, so the presenter is not called
        // back while stopped.
        ReaderInstance.getmReaderActions()?.removeDelegates()

        ReaderSyncHelper.getInstance().stopAutoSync()
        // The ad counters are saved on every stop so that ad pacing continues across sessions.
        LTPreferences.getInstance().putInt(
            "ru.calvovel.android.reader.ui.ReaderViewActivity.CountPagesBeforeSwitchAds",
            countPagesBeforeSwitchingAds
        )
        LTPreferences.getInstance().putInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", adsIndex)

        ReaderInstance.getmReaderActions()?.updateLastUsageTime(book.hubId)

        // Synchronization runs last, after the position, counters and usage time are recorded.
        trySynchronize()
    }

    fun onStopTrackingTouch() {
        // This runs only while a slider drag is accumulating. A plain touch release does not move
        // the reader or count a read range.
        if (!isAccumulating) return

        readerView?.hidePopup()

        // "/-1/-1" is the fallback pointer when no position is known
        reader?.goToPointer(
            book.currentPosition?.pointer
                ?: "/-1/-1"
        )

        onNavigated()
        // The count grows before flushReadRange, so the flush sees this navigation.
        accumulateCount++

        flushReadRange()
    }

    fun onTocItemClick(readerTocItem: ReaderTocItem?) {
        reader?.goToPointer(readerTocItem?.pointer)
        // The position is taken from the page the reader actually landed on, not from the TOC
        // pointer itself.
        book.currentPosition = BookPosition(reader?.currentPage?.startPointer)
        onNavigated()
        scope.launch {
            // The 150 ms pause gives the TOC navigation time to settle before the UI closure runs.
            delay(150)
            uiScope.launch(block = ReaderPresenterOnTocItemClickClosure1x1(this@ReaderPresenter))
        }
    }

    override fun onVisibleItemPositionChanged(position: Int) {
        // Positions reported by the list can run ahead of the loaded pages. Those positions are
        // ignored so that pages[position] and pageOffsets[position] stay in bounds.
        if (position >= pages.size) return

        noteReferenceManager.onNextPageOpened()
        // With no references left, -1, -1 hides the reference control.
        if (noteReferenceManager.isEmpty) {
            readerView?.updateReferenceControl(-1, -1)
        }

        if (book.isDraft() && reader?.nextPage?.isLastPage == true) {
            ReaderSyncHelper.getInstance().checkDraftRelease()
        }

        stopSpeech()
        accumulateInfo(position)

        book.currentPosition = BookPosition(pages[position]?.startPointer)

        // The last page shows 100% progress. Any other page shows its stored offset, and a null
        // offset is shown as 0.
        val pp = if (pages[position]?.isLastPage == true) 100
        else pageOffsets[position]

        readerView?.updateReadProgress(pp ?: 0)
        positionUpdated(true, pageOffsets[position] ?: 0)
    }

    fun openLists(selectedQuote: ReaderSelectionNote?) {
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
        // Page animation is enabled only when animationType equals 1.
        return bitmapBuilder.readerStyle?.animationType == 1
    }

    fun positionUpdated(userChanged: Boolean, progressPerc: Int): Job? {
        positionUpdated(progressPerc)

        // The fullscreen-ad flag is captured now, on the calling thread, because the coroutine
        // below runs later. At that point readerView may already be null after onStop. The
        // AtomicReference lets the callback read or replace this value.
        val isFullScreenAdShowing = AtomicReference<Boolean?>(readerView?.isFullscreenAdShown ?: false)
        return scope.launch {
            // On the last page the stored percent is forced to 100, whatever progressPerc says.
            // For example, an offset of 98 on the final page is saved as 100.
            book.setPositionPercent(if (reader?.nextPage?.isLastPage == true) 100 else progressPerc)

            if (userChanged) {
                ReaderInstance.getmReaderActions()?.addPage(
                    book,
                    this@ReaderPresenter,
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

    override fun publishQuotes() {
        val readerActions = ReaderInstance.getmReaderActions()
        // If there are no reader actions, or they offer no quotes to publish, the method does
        // nothing.
        val quotes = readerActions?.publishQuotes ?: return
        for (quote in quotes) {
            readerActions.publishQuote(quote, null)
        }
    }

    fun containsCurrentPointer(startSearchPosition: Int): Boolean {
        return (startSearchPosition - 1 until pageMetas.size).any {
            pageMetas[it].pointer == getCurrentBookPosition()?.pointer
        }
    }

    fun scheduleNavigation(isNext: Boolean) {
        readerView?.hidePopup()

        // Only the latest page turn matters. An unfinished load is cancelled, with interruption,
        // before the next task is submitted, and loadFuture always holds the most recent
        // submission.
        loadFuture?.takeIf { !it.isDone }?.cancel(true)
        loadFuture = executor?.submit(PageTurnTask(this, isNext))
    }
}
