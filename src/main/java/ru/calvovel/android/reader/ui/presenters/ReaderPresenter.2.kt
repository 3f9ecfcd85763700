package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.speech.tts.TextToSpeech
import androidx.collection.ArraySet
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.LitresApp
import ru.calvovel.android.reader.LTReaderStylesContainer
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.utils.ReaderPrefUtils
import ru.calvovel.android.utils.Utils

private const val MIN_PERCENTS_FOR_RETENTION = 20

class ReaderPresenter(
    var book: ReaderBook,
    val uiDispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) :
    EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener,
    TouchActionsCallback,
    QuoteActions,
    OnReferenceControlVisibilityChangeListener {

    companion object {
        @JvmField
        var columnCount: Int =
            if (Utils.isTablet(LitresApp.getInstance())) 5 else 4
    }

    var pageBitmaps = mutableListOf<Bitmap>()
    var pageRects = mutableListOf<ArrayList<Pair<String, Rect>>>()
    var highlightRects = mutableListOf<ArrayList<Pair<String, Rect>>>()
    var pages = mutableListOf<ReaderPage?>()
    var pageOffsets = mutableListOf<Int?>()
    var pageTexts = mutableListOf<String>()
    val anchorIndexMap = HashMap<String, Int>()
    var pageMetas = mutableListOf<ReaderPageMeta>()
    var lastLoadedPage = 0
    var pointers = mutableListOf<String?>()
    var charCounts = mutableListOf<Int>()
    var textToSpeech: TextToSpeech? = null
    var isSpeechStopped = false
    var analyticsTags: MutableSet<String>? = null
    var lastAccumulateTime = 0L
    var accumulatedHeight = 0
    var maxHeight = 0
    var accumulateCount = 0
    var cachedLoaded: Boolean? = null
    var boardActionShown = false
    var canShowOnboarding = false

    var reader: Reader? = null
    var isAccumulating = false

    var context: Context? = null
    lateinit var bitmapBuilder: BitmapBuilder
    var parser: Parser? = null
    var screenWidth = 0

    var readerView: ReaderView? = null
    var adsEnabled = false

    internal fun parsedDataIsEmpty(): Boolean =
        File(generateReaderFilesPath(book) + "/body").length() == 0L

    /**
     * Clears last-page state so a page rendered after the final one does not keep its bottom
     * offset.
     */
    internal fun reinitBuilder(page: ReaderPage, width: Int, height: Int) {
        bitmapBuilder.setPage(page, false)
        bitmapBuilder.height = height
        bitmapBuilder.width = width
        bitmapBuilder.stylesContainer = LTReaderStylesContainer.defaultContainer(context)
        bitmapBuilder.bottomLastPage = 0
        bitmapBuilder.isLastPage = false
    }

    internal fun showOnboardingIfNecessary() {
        // Any stored settings time other than this exact value counts as changed settings.
        val settingsChanged = ReaderPrefUtils.getSettingsLastUpdateTime(context) != "2017-10-06 10:58:48"
        if (settingsChanged &&
            bitmapBuilder.readerStyle?.isOnBoardingShown != true &&
            !Utils.isTalkBackEnabled(context)
        ) {
            // Onboarding is skipped for reversed tap zones or a non-default page animation
            val skipOnboarding = bitmapBuilder.readerStyle?.isTapZonesReversed == true ||
                bitmapBuilder.readerStyle?.animationType != 0
            // Set before the branch so that a skipped onboarding counts as already shown.
            boardActionShown = skipOnboarding
            if (!skipOnboarding) {
                if (canShowOnboarding && readerView?.popupIsInflated() == false) {
                    bitmapBuilder.readerStyle?.setIsOnboardingShown(true)
                    ReaderPrefUtils.setOnBoardingWasShown(true)
                    ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
                    ReaderInstance.getmReaderActions()?.trySaveServerSettings(bitmapBuilder.readerStyle)
                    readerView?.initPopupOnboarding()
                    readerView?.showBoardAction(OnboardingLevel.BOARD_SPLASH)
                    showNextOnboardingAction()
                }
                // When onboarding cannot be shown yet, boardActionShown stays false so a later
                // call can retry.
                return
            }
            boardActionShown = true
            readerView?.hideOnboarding()
            return
        }
        boardActionShown = settingsChanged && canShowOnboarding
    }

    internal suspend fun updateProgressLabels() {
        val currentToc = AtomicReference<ReaderTocObject?>()
        val tocObjects = reader?.tocObjects
        val position = currentBookPosition()
        // Find the last table-of-contents entry at or before the current position
        for (index in (tocObjects?.size ?: 0) - 1 downTo 0) {
            val compare = position?.greater(BookPosition(tocObjects?.get(index)?.pointer)) ?: -1
            // A position whose pointer is "/-1/-1" takes the last entry checked, i.e. the last
            // table-of-contents entry.
            if (compare >= 0 || position?.pointer == "/-1/-1") {
                currentToc.set(tocObjects?.get(index))
                break
            }
        }
        val (pageNum, pageMeta) = pageForPosition(position)
        // A negative page number means the position maps to no loaded page, so no labels are
        // updated.
        if (pageNum < 0) return
        for (index in pageNum - 1 until pageMetas.size) {
            if (pageMeta == null || pageMetas[index].title != pageMeta.title) break
        }
        withContext(uiDispatcher, ReaderPresenterUpdateProgressLabelsClosure2(this, currentToc, pageNum))
    }

    fun speakPage(currentReaderPosition: Int) {
        // Indexes past the loaded texts are ignored, so speaking never runs ahead of the loaded
        // pages.
        if (pageTexts.size <= currentReaderPosition) return
        isSpeechStopped = false
        readerView?.setPlayButtonStatus(true, bitmapBuilder.readerStyle)
        // The page start pointer is the utterance id, which ties progress callbacks back to this
        // page.
        textToSpeech?.speak(pageTexts[currentReaderPosition], TextToSpeech.QUEUE_FLUSH, null, pages[currentReaderPosition]?.startPointer)
    }

    fun insertPage(page: ReaderPage?, next: Boolean): Boolean {
        if (!renderPageSuccess(page)) return false

        // With next the page goes at the end, otherwise at the front, so every per-page list is
        // shifted by one when paging backwards.
        var insertPos = max(if (next) pageBitmaps.size else 0, 0)

        // charCounts and pointers grow even when no bitmap is produced, so they can hold one more
        // entry than pageBitmaps, pages and pageTexts.
        charCounts.add(insertPos, bitmapBuilder.charCount)
        pointers.add(insertPos, page?.startPointer)

        if (bitmapBuilder.bitmap != null && bitmapBuilder.bitmap?.isRecycled != true) {
            // The scale to the same size yields a separate bitmap, so the stored page does not
            // depend on the builder's own bitmap, which it reuses for the next render.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmapBuilder.bitmap!!, bitmapBuilder.bitmap!!.width, bitmapBuilder.bitmap!!.height, true)

            pageBitmaps.add(insertPos, scaledBitmap)
            pageRects.add(insertPos, ArrayList(bitmapBuilder.referencesBlocks))
            highlightRects.add(insertPos, ArrayList(bitmapBuilder.zoomBlocks))
            pages.add(insertPos, page)
            pageOffsets.add(insertPos, reader?.getPercentOfReadingForPointer(page?.startPointer))
            pageTexts.add(insertPos, page?.text ?: "")

            return true
        }
        return false
    }

    fun accumulateInfo(currentIndex: Int) {
        scope.launch {
            try {
                // The flag is read inside the launched coroutine, so it reflects its value when
                // the coroutine runs, not when accumulateInfo was called.
                if (!isAccumulating) return@launch

                val period = System.currentTimeMillis() - lastAccumulateTime
                val minute = TimeUnit.MINUTES.toMillis(1)
                // Minimum time to read the page at 7000 characters per minute
                val longLimit = minute / 7000 * charCounts[currentIndex]
                val hasLimit = period > longLimit

                if (hasLimit) {
                    // Position is sent in thousandths of the book: page 49 of 200 metas gives (49
                    // + 1) * 1000 / 200 = 250. An empty pageMetas throws here, and the catch
                    // resets accumulateCount.
                    accumulateInfo(charCounts[currentIndex], (getNearestPageNum(reader?.currentPage?.startPointer) + 1) * 1000 / pageMetas.size)
                } else {
                    flushReadRange()
                }

                accumulateCount++

                lastAccumulateTime = System.currentTimeMillis()

                // Crossing MIN_PERCENTS_FOR_RETENTION in either direction flushes the pending
                // range and sends selection analytics; cachedLoaded is null until the first pass,
                // so nothing is sent then.
                if (cachedLoaded == false && (reader?.percentOfReading ?: 0) > MIN_PERCENTS_FOR_RETENTION) {
                    flushReadRange()
                    sendSelectionAnalytics()
                } else if (cachedLoaded == true && (reader?.percentOfReading ?: 0) < MIN_PERCENTS_FOR_RETENTION) {
                    flushReadRange()
                    sendSelectionAnalytics()
                }

                cachedLoaded = (reader?.percentOfReading ?: 0) > MIN_PERCENTS_FOR_RETENTION
            } catch (ignored: Exception) {
                accumulateCount = 0
            }
        }
    }

    fun flushReadRange() {
        // Created lazily so flushing works before any tag set has been assigned.
        if (analyticsTags == null) analyticsTags = ArraySet()
        // A pair is recorded only when both values are positive, and both are then reset so the
        // same range is not recorded twice.
        if (accumulatedHeight > 0 && maxHeight > 0) {
            analyticsTags?.add("$accumulatedHeight-$maxHeight")
            accumulatedHeight = 0
            maxHeight = 0
        }
    }
}
