package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.reader.ui.view.presenters.callbacks.SyncCallback
import java.io.File
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import kotlin.math.min
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallbackImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.ReaderViewActivity.UpdateUiFlag
import ru.calvovel.android.reader.utils.ReaderPrefUtils
import timber.log.Timber

class ReaderPresenter : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener, TouchActionsCallback, QuoteActions, OnReferenceControlVisibilityChangeListener {
    var lastLoadedPage: Int = 0
    var initJob: Job? = null
    var loadFuture: Future<*>? = null
    var textToSpeech: TextToSpeech? = null
    var analyticsTags: Set<String>? = null
    var accumulateCount: Int = 0
    var autoScrollTimer: Timer? = null
    var boardActionShown: Boolean = false
    var needsRebuild: Boolean = false
    var adsIndex: Int = 0
    var reader: Reader? = null
    lateinit var bitmapBuilder: BitmapBuilder
    var renderDelegate: TypefaceCacheRenderDelegate? = null
    var parser: Parser? = null
    lateinit var dataProvider: DataProvider
    var scrollState: Int = 0
    var scrollMode: Boolean = false
    var book: ReaderBook
    var readerView: ReaderView? = null
    var context: Context? = null
    val uiDispatcher: CoroutineDispatcher
    val backgroundDispatcher: CoroutineDispatcher
    val footNoteReferenceManager: FootNoteReferenceManager
    var pointers: List<String>
    var pageBitmaps: List<Bitmap>
    var pageRects: List<ArrayList<Pair<String, Rect>>>
    var highlightRects: List<ArrayList<Pair<String, Rect>>>
    var pages: List<ReaderPage>
    var pageOffsets: List<Int>
    var pageIds: List<String>
    var pageMetas: MutableList<ReaderPageMeta>
    val tocObjects: ArrayList<ReaderTocObject>
    var lastClickTime: Long = 0L
    var onboardingLevel: OnboardingLevel
    val paginationJob: CompletableJob
    val bgJob: CompletableJob
    val scope: CoroutineScope
    val selectionPopupVisibilityCallback: SelectionPopupVisibilityCallbackImpl
    val selectionManager: SelectionManager
    val noteReferenceManager: NoteReferenceManager
    val onNavigated: () -> Unit

    /**
     * Speech is stopped and the style rebuilt before the view check, so the builder's style stays
     * current even while no view is attached.
     */
    fun onBookSettingsChanged(updateUiFlag: UpdateUiFlag?) {
        stopSpeech()

        bitmapBuilder.buildReaderBookStyle()

        if (readerView == null) return

        readerView?.updateBookStyle(updateUiFlag, bitmapBuilder.readerStyle)
        readerView?.updateToolbarIcons(bitmapBuilder.readerStyle)

        // Brightness-only and settings-only changes keep the page geometry, so the viewport size
        // is not recomputed for them.
        if (updateUiFlag != UpdateUiFlag.ONLY_BRIGHTNESS && updateUiFlag != UpdateUiFlag.ONLY_SETTINGS) {
            updateViewportSize()
        }

        // Only these two flags re-lay out the text; other non-brightness flags resize and repaint
        // the current pages.
        if (updateUiFlag == UpdateUiFlag.REBUILD_ALL || updateUiFlag == UpdateUiFlag.READER_REBUILD) {
            updateViewport()
        }

        // Repaint and re-navigate for every flag except the two that leave the rendered text as it
        // is.
        if (updateUiFlag != UpdateUiFlag.ONLY_BRIGHTNESS
            && updateUiFlag != UpdateUiFlag.ONLY_SETTINGS
        ) {
            bitmapBuilder.setPaintForReader()
            onNavigated()
        }
    }

    fun onCloseReferenceControls() {
        noteReferenceManager.clearHistory()
        readerView?.updateReferenceControl(
            noteReferenceManager.previousButtonAvailable(),
            noteReferenceManager.nextButtonAvailable()
        )
    }

    fun onConfigurationChanged(readerView: ReaderView) {
        this.readerView = readerView
        this.readerView?.hidePopup()
        // The view's bitmap list is emptied before the builder recycles its bitmaps, so the view
        // holds none of the recycled ones.
        this.readerView?.setBitmapList(ArrayList())

        if (::bitmapBuilder.isInitialized) {
            bitmapBuilder.stopThreads()
            bitmapBuilder.recycle()
            updateColumnCount(readerView)
        }

        // -1 matches no page index, so the next navigation reloads pages instead of treating the
        // current one as loaded.
        lastLoadedPage = -1
        this.readerView?.initView()

        if (this.readerView != null) {
            updateViewportSize()

            if (needsRebuild) {
                // A pagination still running was computed for the old geometry and is cancelled
                // before the viewport is rebuilt.
                reader?.cancelPaginateIfNeeded()

                updateViewport()
                onNavigated()
            }
        }

        selectionManager.onConfigurationChanged()
        footNoteReferenceManager.onConfigurationChanged(
            reader,
            bitmapBuilder,
            readerView,
            readerView.screenHeight,
            readerView.referenceScreenWidth
        )

        // The onboarding action is shown again after rotation only if it was not already shown and
        // the popup exists.
        if (!boardActionShown && readerView.popupIsInflated()) {
            readerView.showBoardAction(onboardingLevel)
        }
    }

    fun onCreate() {
        if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary", false)) {
            closeActivityNoLibrary(context as AppCompatActivity)
        }

        var ready = false
        // An fb3 book is ready only if its unzipped folder holds both [Content_Types].xml and
        // fb3/body.xml.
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
        // An fb2 book is a single file, so a directory at that path does not count.
        if (book.isFb2()) {
            val treeFB2 = String.format("%s/%s.fb2", book.path, book.hubId)
            val fb2File = File(treeFB2)
            ready = fb2File.exists() && !fb2File.isDirectory
        }

        // An epub book is ready only if its unzipped folder holds META-INF/container.xml.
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

        // A book whose files fail these checks has them deleted and the reader is left.
        if (!ready) {
            Timber.e("Book has no structure fb3/epub book. Delete it.")
            Toast.makeText(context, R.string.error_open, Toast.LENGTH_LONG).show()
            val rai = ReaderInstance.getmReaderActions()
            rai?.deleteBookFiles(book.hubId, false)
            readerView?.onBackPressed()
        }

        //sync book state
        ReaderSyncHelper.getInstance().startAutoSync(this, SyncCallback(this))

        // Copy-on-write lists let iteration run while other threads replace pages, without a
        // concurrent modification error.
        pointers = CopyOnWriteArrayList()
        pageBitmaps = CopyOnWriteArrayList()
        pageRects = CopyOnWriteArrayList()
        highlightRects = CopyOnWriteArrayList()
        pages = CopyOnWriteArrayList()

        pageOffsets = CopyOnWriteArrayList()

        val fb2 = book.isFb2()
        dataProvider = ReaderPresenterSetupPathProviderClosure(this)
        // fb2 binaries sit directly under the binaries path, while fb3 and epub ones sit under the
        // "unzipped/" subfolder.
        bitmapBuilder = BitmapBuilder(context, dataProvider.pathForBinaries(), if (fb2) "/" else "unzipped/", book)

        scope.launch {
            loadBookmarks()
            loadQuotes()
        }

        // A missing brightness defaults to 1.
        bitmapBuilder.readerStyle?.brightness = bitmapBuilder.readerStyle?.brightness ?: 1

        accumulateCount = ReaderPrefUtils.getSavedReadedEvents(context, book.hubId)
        analyticsTags = ReaderPrefUtils.getReadAnaliticsRequests(context, book.hubId)
        (ReaderInstance.getmReaderActions())?.setBookOpen(book.hubId)
        readerView?.setInitialBackground(bitmapBuilder.readerStyle?.background)
        readerView?.updateLoading(true)

        // The stored count is capped at 999, so a stored 1500 gives 999 and a missing value gives
        // 0.
        adsIndex = min(
            LTPreferences.getInstance()
                .getInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", 0), 999
        )
        readerView?.updateReferenceControl(
            noteReferenceManager.previousButtonAvailable(),
            noteReferenceManager.nextButtonAvailable()
        )
    }

    fun onDestroy() {
        // Rendering and pagination are stopped and observers removed before the bitmaps are
        // recycled, so no callback draws into a recycled bitmap.
        footNoteReferenceManager.cancelRender()
        reader?.cancelPaginateIfNeeded()
        reader?.removePaginationObserver(readerPaginationObserver)
        reader?.removeSearchObserver(readerSearchObserver)

        if (::bitmapBuilder.isInitialized) {
            bitmapBuilder.stopThreads()
            bitmapBuilder.recycle()
            bitmapBuilder.clearReferences()
        }

        ReaderSyncHelper.getInstance().clearReferences()

        loadFuture?.cancel(true)
        initJob?.cancel()
        parser?.setDocumentInfoObserver(null)
        parser = null
        renderDelegate = null
        // Pending read events and analytics requests are saved while the context is still set,
        // since it is cleared below.
        ReaderPrefUtils.setNotSendedReaderEvents(context, book.hubId, accumulateCount)
        ReaderPrefUtils.putReadAnaliticsRequests(context, book.hubId, analyticsTags)
        autoScrollTimer?.cancel()
        bgJob.cancel()
        paginationJob.cancel()
        // The dispatchers are cancelled after the jobs that run on them.
        backgroundDispatcher.cancel()
        uiDispatcher.cancel()

        context = null
        readerView = null
        textToSpeech = null
        pageMetas.clear()
        tocObjects.clear()
        Runtime.getRuntime().gc()
    }

    override fun onEndReached() {
        // An empty page list gives null here, so no upsale is shown.
        val lastPage = pages.lastOrNull()
        if (lastPage?.isLastPage == true) {
            showUpsale(true)
        }
    }

    override fun onLoadNext(force: Boolean) {
        scheduleNavigation(true)
    }

    override fun onLoadPrev(force: Boolean) {
        // A forced load at the first page of the book does nothing; first() needs the list to hold
        // at least one page.
        if (force && pages.first()?.isFirstPage == true) return
        scheduleNavigation(false)
    }

    fun onMultiWindowModeChanged() {
        readerView?.setupWindowComponents(bitmapBuilder.readerStyle)
    }

    override fun onNewSelection(selection: ReaderTextSelection, withPickers: Boolean) {
        // An out-of-range page index passes null as the page.
        selectionManager.onNewSelection(pages.getOrNull(selection.page), selection, withPickers)
    }
}
