/*
 * Turns page-change events from a PDF reader into read reports and reading-time reports. Each
 * event is classed as a read page or a scroll by how long it came after the previous event, and
 * the result goes into shared buffers. Every five minutes while started, and once more on stop,
 * the buffers become report records that are saved and followed by a sync request. Unless
 * trigger-only mode is on, a one-minute ticker reports 60 seconds of reading each tick. On stop,
 * the seconds not yet reported are sent.
 */
package ru.calvovel.android.ui.viewmodels

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.tickerFlow
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.reader.OwnerType
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderReport
import ru.calvovel.android.reader.analytics.FragmentAnalyticsHelper
import ru.calvovel.android.reader.analytics.ReaderConsumptionAnalytics
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSendSelveNixOnlyByTriggerEnabled

class PdfReaderReadReportViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val readerBook: PdfBookData,
    private val readerConsumptionAnalytics: ReaderConsumptionAnalytics,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val increaseProgressDailySelveNixScenario: IncreaseProgressDailySelveNixScenario,
    private val currentTimeProvider: CurrentTimeProvider,
    private val fragmentAnalyticsHelper: FragmentAnalyticsHelper,
    private val timeUtils: TimeUtils,
    private val saveReadReportsUseCase: SaveReadReportsUseCase,
    private val readReportSyncHelper: ReadReportSyncHelper,
    private val isSendSelveNixOnlyByTriggerEnabled: IsSendSelveNixOnlyByTriggerEnabled,
): PdfReaderReport() {

    // region members
    var lastEventTime = 0L
    /**
     * Overwritten on every accumulate call and used only as the divisor of the progress value.
     */
    private var pagesCount: Int = 0
    private var timerJob: Job? = null
    private var saveJob: Job? = null
    /**
     * Built reports waiting to be saved; cleared after each save under saveMutex.
     */
    private val readReports = mutableListOf<ReadReportDomain>()
    /**
     * Guarded by its own monitor, which accumulate and save share, so no event lands between
     * building a report and clearing the buffers.
     */
    private val readPages = mutableSetOf<Int>()
    /**
     * Keyed by page, so scrolling through a page again only moves its timestamp, and the map size
     * counts distinct pages.
     */
    private val scrollEvents = mutableMapOf<Int, Long>()
    private val saveMutex = Mutex()

    /**
     * Not tied to viewModelScope, so clearing the ViewModel does not cancel saves or progress
     * updates launched here.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * Время начала сессии в миллисекундах
     */
    private var sessionStartTime: Long = currentTimeProvider.getCurrentTime()

    // endregion members

    init {
        // Loads the book card with the cache-or-network strategy; the result is not kept.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            getDetailedCardBookInfoUseCase(
                readerBook.bookId,
                RequestDataStrategy.CACHE_OR_NETWORK
            )
        }
    }

    /**
     * Adds up to two records: one with the number of distinct read pages, and one with the number
     * of distinct scrolled pages. The second passes that number in the fifth position, which the
     * first call names timeSpent.
     */
    private fun addReadReport() {
        // report for pages read longer than MIN_READING_TIME_MILLIS

        if (readPages.isNotEmpty()) {
            readReports.add(
                ReadReportDomain(
                    readerBook.bookId,
                    readPages.size.toLong(),
                    readProgressPercent(),
                    ReadReportArtType.PDF_WEBTOON,
                    timeSpent = 0,
                    ownerShipType = when (readerBook.ownerType) {
                        // The when is an expression, so every OwnerType value must map here or the
                        // code does not compile.
                        OwnerType.MINE -> ReadReportOwnerShipType.IS_MINE
                        OwnerType.SUBSCRIPTION -> ReadReportOwnerShipType.IS_SUBSCR
                        OwnerType.FRAGMENT -> ReadReportOwnerShipType.IS_FRAGMENT
                    },
                    date = timeUtils.currentTime
                )
            )
        }

        // report for scroll
        if (scrollEvents.isNotEmpty()) {
            readReports.add(
                ReadReportDomain(
                    readerBook.bookId,
                    0L,
                    readProgressPercent(),
                    ReadReportArtType.PDF_WEBTOON,
                    scrollEvents.size.toLong(),
                    ownerShipType = when (readerBook.ownerType) {
                        OwnerType.MINE -> ReadReportOwnerShipType.IS_MINE
                        OwnerType.SUBSCRIPTION -> ReadReportOwnerShipType.IS_SUBSCR
                        OwnerType.FRAGMENT -> ReadReportOwnerShipType.IS_FRAGMENT
                    },
                    date = scrollEvents.values.maxOrNull() ?: currentTimeProvider.getCurrentTime()
                )
            )
        }
    }

    /**
     * The page and scroll buffers are cleared once their reports are built, and the reports once
     * saved, so the next save covers only later events.
     */
    private fun makeAndSaveReport() {
        // Runs off the caller's thread, so onStop returns before the save finishes.
        coroutineScope.launch {
            // Serializes overlapping saves, such as a periodic save and the one from onStop.
            saveMutex.withLock {
                synchronized(readPages) {
                    addReadReport()

                    readPages.clear()
                    scrollEvents.clear()
                }
                // Passes a copy, so clearing the list afterwards does not touch what was handed
                // over.
                saveReadReportsUseCase(readReports.toList())
                readReports.clear()
                readReportSyncHelper.startWorkForSync(ReadReportArtType.PDF_WEBTOON)
            }
        }
    }

    private fun readProgressPercent(): Int {
        // This gives tenths of a percent of the highest read page: page 30 of 60 gives
        // 100*30/60*10 = 500.
        val result = if (readPages.isEmpty()) 0 else (100 * readPages.max()) / pagesCount.toFloat() * 10
        return result.toInt()
    }

    override fun accumulateReaderReport(page: Int, countPages: Int) {
        pagesCount = countPages
        val nowTime = currentTimeProvider.getCurrentTime()
        val lastTime = lastEventTime
        // accumulate report for scroll
        when {
            // The first event after creation only records its time, since there is no earlier
            // event to measure a gap from.
            lastTime > 0 ->
                synchronized(readPages) {
                    // The gap is measured from the previous event but credited to the page in this
                    // call. A 6000 ms gap marks the page as read; exactly 5000 ms counts as a
                    // scroll.
                    if (nowTime - lastTime > MIN_READING_TIME_MILLIS)
                        readPages.add(page)
                    else
                        scrollEvents[page] = nowTime
                }
        }
        lastEventTime = nowTime
    }

    override fun onProgressChanged(progress: Int) {
        if (readerBook.isFragment) {
            viewModelScope.launch {
                fragmentAnalyticsHelper.onProgressChanged(progress, readerBook.bookId)
            }
        }
    }

    override fun onStart() {
        sessionStartTime = currentTimeProvider.getCurrentTime()
        // Saves every five minutes until onStop cancels it; each loop pass first waits, so nothing
        // is saved right at start.
        saveJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            while (true) {
                delay(TIME_UNIT_DELAY_IN_MINUTES)
                makeAndSaveReport()
            }
        }
        if (!isSendSelveNixOnlyByTriggerEnabled.isEnabled()) {
            // Gives 60, the seconds each tick reports.
            val secondsToDelayInMinute = TimeUnit.MILLISECONDS
                .toSeconds(MILLIS_IN_ONE_MINUTE)
                .toInt()

            timerJob = tickerFlow(
                MILLIS_IN_ONE_MINUTE.toDuration(DurationUnit.MILLISECONDS),
                MILLIS_IN_ONE_MINUTE.toDuration(DurationUnit.MILLISECONDS)
            )
                .onEach {
                    increaseProgressDailySelveNixScenario.invoke(secondsToDelayInMinute)
                    readerConsumptionAnalytics.sendTimeSpentInReader(
                        bookId = readerBook.bookId,
                        seconds = secondsToDelayInMinute,
                        artType = AnalyticArtType.PDF
                    )
                    // Moves the session start to the tick, so the minute just reported is not
                    // counted again on stop.
                    sessionStartTime = currentTimeProvider.getCurrentTime()
                }.launchIn(viewModelScope)
        }
    }

    override fun onStop() {
        // Cancels the periodic loop first, so the final save in the next line is not followed by
        // another periodic one.
        saveJob?.cancel()
        makeAndSaveReport()
        timerJob?.cancel()
        val readSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeProvider.getCurrentTime() - sessionStartTime).toInt()
        val readSecondsMax = TimeUnit.MILLISECONDS.toSeconds(MILLIS_IN_ONE_MINUTE).toInt()

        // With the ticker on, at most one minute can be left unreported, so only 1 to 60 seconds
        // are sent. In trigger-only mode no tick ran, so a 300-second session is sent whole.
        if ((readSeconds in 1..readSecondsMax) ||
            isSendSelveNixOnlyByTriggerEnabled.isEnabled() && readSeconds > 0
        ) {
            coroutineScope.launch {
                increaseProgressDailySelveNixScenario(readSeconds)
            }

            // Runs on the calling thread, unlike the progress update launched just above.
            readerConsumptionAnalytics.sendTimeSpentInReader(
                readerBook.bookId,
                readSeconds,
                AnalyticArtType.PDF
            )
        }

        sessionStartTime = currentTimeProvider.getCurrentTime()
    }

    private companion object {
        private const val MILLIS_IN_ONE_MINUTE = 60_000L
        private const val MIN_READING_TIME_MILLIS = 5000L
        // delay of 5 minutes
        private const val TIME_UNIT_DELAY_IN_MINUTES = 5 * MILLIS_IN_ONE_MINUTE
    }

}
