/*
 * Turns page events from the PDF reader into read reports, then saves them and schedules their
 * sync. accumulateReaderReport classifies each page event by the time since the previous one: a
 * page reached after more than five seconds counts as read, and a quicker one counts as a scroll
 * event. makeAndSaveReport turns that state into at most two reports, clears it, saves them and
 * starts sync work. onStart runs this flush periodically until onStop cancels the loop and flushes
 * once more, while onResume and onPause start and stop the timer that onStart initialises.
 */
package ru.calvovel.android.feature.pdfreader.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.PurchaseNotifyCallback
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.reader.OwnerType
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import app.di.typed

class PdfReaderReadReportViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val readerBook: PdfBookData,
    @JvmField val analytics: ReaderConsumptionAnalytics,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
    private val fragmentAnalyticsHelper: FragmentAnalyticsHelper,
    private val timeUtils: TimeUtils,
    private val saveReadReportsUseCase: SaveReadReportsUseCase,
    private val readReportSyncHelper: ReadReportSyncHelper,
    private val selveNixTimer: SelveNixTimer
) : ViewModel() {

    /**
     * Pending reports, touched only while saveMutex is held so that the periodic flush and the
     * onStop flush never save the same entries twice.
     */
    private val listOfReadReport: MutableList<ReadReportDomain> = mutableListOf()
    /**
     * Zero means no page event has arrived yet.
     */
    private var lastEventTime: Long = 0
    /**
     * Distinct pages counted as read. Its monitor also guards scrollEvents.
     */
    private val setOfReadPages = mutableSetOf<Int>()

    private var syncJob: Job? = null
    /**
     * Maps a page to the time of its latest quick event, so repeated scrolls over one page count
     * once.
     */
    private val scrollEvents: MutableMap<Int, Long> = mutableMapOf()
    private val saveMutex = Mutex()


    private var pageCount: Int = 0

    /**
     * Separate from viewModelScope, so a flush launched in onStop is not cancelled when
     * viewModelScope is cancelled on clear.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    private var book: DetailedBookDomain? = null

    private var startReadingTime: Long = currentTimeProvider.currentTime

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            book = getDetailedCardBookInfoUseCase(readerBook.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
        }
    }

    fun onStart() {
        startReadingTime = currentTimeProvider.currentTime
        // The loop waits before each flush, so the first periodic report comes one minSyncDelay
        // after onStart, and it repeats until the job is cancelled.
        syncJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            while (true) {
                delay(readReportSyncHelper.minSyncDelay)
                makeAndSaveReport()

            }
        }

        // Initialised here so that the start in onResume and the stop in onPause act on a timer
        // bound to viewModelScope.
        selveNixTimer.init(viewModelScope, PurchaseNotifyCallback(this, readerBook.bookId).typed())
    }

    fun onResume(){
        selveNixTimer.start()
    }

    fun onPause(){
        selveNixTimer.stop()
    }

    fun onStop() {
        syncJob?.cancel()
        makeAndSaveReport()
    }

    private fun makeAndSaveReport() {
        scope.launch { saveMutex.withLock {
            // Building and clearing under the same lock that accumulateReaderReport uses means no
            // event lands between the copy and the clear.
            synchronized(setOfReadPages) {
            if (setOfReadPages.isNotEmpty()) {
                // Read-pages report: consumptionQuantity is the number of distinct read pages,
                // stamped with the current time.
                listOfReadReport.add(
                    ReadReportDomain(
                        bookId = readerBook.bookId,
                        promille = calculateReadPercent(),
                        consumptionQuantity = setOfReadPages.size.toLong(),
                        eventsCount = 0L,
                        ownershipType = when (readerBook.ownerType) {
                            OwnerType.MINE -> ReadReportOwnerShipType.IS_MINE
                            OwnerType.SUBSCRIPTION -> ReadReportOwnerShipType.IS_SUBSCR
                            OwnerType.FRAGMENT -> ReadReportOwnerShipType.IS_FRAGMENT
                        },
                        artType = ReadReportArtType.PDF_WEBTOON,
                        readAt = timeUtils.currentTime,
                        // A PDF is never a draft and has no chapters.
                        isDraft = false,
                        chapterIndex = null,
                    )
                )
            }
            if (scrollEvents.isNotEmpty()) {
                // Scroll report: eventsCount is the number of distinct scrolled pages, and readAt
                // is the latest scroll time.
                listOfReadReport.add(
                    ReadReportDomain(
                        bookId = readerBook.bookId,
                        promille = calculateReadPercent(),
                        consumptionQuantity = 0L,
                        artType = ReadReportArtType.PDF_WEBTOON,
                        ownershipType = when (readerBook.ownerType) {
                            OwnerType.MINE -> ReadReportOwnerShipType.IS_MINE
                            OwnerType.SUBSCRIPTION -> ReadReportOwnerShipType.IS_SUBSCR
                            OwnerType.FRAGMENT -> ReadReportOwnerShipType.IS_FRAGMENT
                        },
                        readAt = scrollEvents.values.maxOrNull()
                            ?: currentTimeProvider.currentTime,
                        eventsCount = scrollEvents.size.toLong(),
                        isDraft = false,
                        chapterIndex = null,
                    )
                )
            }
            setOfReadPages.clear()
            scrollEvents.clear()
            }
            if (listOfReadReport.isNotEmpty()) {
                // A copy is passed, so clearing the list afterwards cannot change what was handed
                // to the use case.
                saveReadReportsUseCase(listOfReadReport.toList())
                listOfReadReport.clear()
                readReportSyncHelper.startWorkForSync(ReadReportArtType.PDF_WEBTOON)
            }
        } }
    }

    fun onProgressChanged(progress: Int) {
        // Only fragments forward progress, which goes to fragment analytics.
        if (readerBook.isFragment()) {
            viewModelScope.launch {
                fragmentAnalyticsHelper.onProgressChanged(progress, readerBook.bookId)

            }
        }
    }

    /**
     * Returns promille of the highest read page, not of the number of pages read. For example, max
     * page 50 of 200 gives 50 * 100 / 200 = 25, then 25 * 10 = 250. An empty set gives 0.
     */
    fun calculateReadPercent(): Int {
        if (setOfReadPages.isEmpty()) return 0
        return (setOfReadPages.maxOrNull() ?: 0)
            .let { maxPage ->
                (maxPage * 100f / pageCount * 10f).toInt()
            }
    }

    fun onTotalPagesChanged(total: Int) {
        // Also overwritten on every call to accumulateReaderReport.
        pageCount = total
    }

    /**
     * Credits the page passed in, judged by the gap since the previous event. For example, with
     * events at 1000 and then 7000 ms, the gap of 6000 exceeds 5000, so the page is read. With a
     * later event at 9000 ms, the gap is 2000, so it becomes a scroll event at 9000. The first
     * event only records its time.
     */
    fun accumulateReaderReport(
        page: Int, countPages: Int
    ) {
        pageCount = countPages
        val currentTime = currentTimeProvider.currentTime
        if (lastEventTime > 0){
            if (currentTime - lastEventTime > MIN_READING_TIME_MILLIS) {
                synchronized(setOfReadPages) { setOfReadPages.add(page) }
            } else {
                synchronized(setOfReadPages) { scrollEvents[page] = currentTime }
            }
        }
        lastEventTime = currentTime
    }

    companion object {
        @Deprecated("В ReaderConsumption")
        private const val MIN_READING_TIME_MILLIS = 5000L
    }
}
