/*
 * Turns player position updates into audio read reports. A caller first gives book details through
 * setBookInfo and a baseline through setStartListeningPosition. Each trackListeningProgress call
 * then reports the span from the baseline to the current position and moves the baseline there. A
 * span is saved on an IO coroutine only if the book parameters pass validateParams and the span
 * fits the speed-scaled per-event limit. Every public method returns at once when the remote flag
 * is off, and construction schedules an audio sync.
 */
package ru.calvovel.android.playerx.timetracking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.usecase.IsChapterStatisticsEnabledUseCase
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.remoteconfig.RemoteConfig
import kotlin.math.min
import kotlin.math.roundToInt

/*
* Saves listening progress through SaveReadReportUseCase
* Every event records the local time
*/
class ProgressTracker(
    private val saveReadReportUseCase: SaveReadReportUseCase,
    remoteConfig: RemoteConfig,
    private val logHelper: LogHelper,
    private val timeUtils: TimeUtils,
    private val readReportSyncHelper: ReadReportSyncHelper,
    private val isChapterStatisticsEnabledUseCase: IsChapterStatisticsEnabledUseCase
) {
    /**
     * Baseline in seconds for the next reported span; changed only through
     * setStartListeningPosition, which trackProgressEvent also calls after each validated event.
     */
    var positionStart: Int = 0
        private set

    private var bookId = 0L
    private var isDraft = false
    private var isAnyPodcast = false
    private var totalLength = 0
    private var bgScope = CoroutineScope(Dispatchers.IO)
    private var readReportOwnerShipType: ReadReportOwnerShipType = ReadReportOwnerShipType.IS_UNKNOWN

    /**
     * Read once at construction, so a later change of the remote flag does not affect an existing
     * tracker; it must stay declared above the init block, or init would see the default false.
     */
    private val enabled = remoteConfig.getBoolean("listen_progress_tracking_enabled")

    init {
        logHelper.logState("listen progress tracking enabled $enabled")
        trySyncWithServer()
    }

    fun setBookInfo(
        readReportOwnerShipType: ReadReportOwnerShipType,
        bookId: Long,
        isDraft: Boolean,
        isAnyPodcast: Boolean,
        totalLength: Int,
    ) {
        if (!enabled) return
        logHelper.logState("set bookId = $bookId, type = $readReportOwnerShipType, totalLength = $totalLength")
        this.bookId = bookId
        this.isDraft = isDraft
        this.isAnyPodcast = isAnyPodcast
        this.readReportOwnerShipType = readReportOwnerShipType
        this.totalLength = totalLength
    }

    fun setStartListeningPosition(position: Int) {
        if (!enabled) return
        logHelper.logState("set start tracking position = $position")
        this.positionStart = position
    }

    fun trackListeningProgress(currentPosition: Int, playerSpeed: Float, chapterIndex: Int) {
        if (!enabled) return

        logHelper.logState("trackListeningProgress positionStart = $positionStart currentPosition=$currentPosition")
        // A position at or behind the baseline, such as after a backward seek, reports nothing and
        // leaves the baseline in place, so no span is counted until playback passes it or the
        // baseline is reset.
        if (positionStart >= currentPosition) return

        trackProgressEvent(positionStart, currentPosition, playerSpeed, chapterIndex)
    }

    fun trySyncWithServer() {
        if (!enabled) return
        readReportSyncHelper.startWorkForSync(ReadReportArtType.AUDIO)
    }

    private fun trackProgressEvent(positionStart: Int, positionEnd: Int, playerSpeed: Float, chapterIndex: Int) {
        logHelper.logState("trackProgressEvent")
        // On failed validation the baseline is not moved, so the next call measures from the same
        // start.
        if (!validateParams(bookId, positionEnd, totalLength)) return

        // A position up to 15 s past the end is clamped: with total 1000 and end 1010, progress
        // counts as 1000 and the percentile is 1000.
        val progressValidated = min(positionEnd, totalLength)

        val diffSec = progressValidated - positionStart
        // Example: at speed 1.5 the limit is 45 s, so a span from 100 to 140 (40 s) is saved,
        // while a jump from 100 to 200 is not.
        val allowedDiff = (MAX_PROGRESS_WITH_NORMAL_SPEED * playerSpeed).toInt()

        // Position as parts per thousand of the total, rounded: 140 of 1000 gives 140.
        val progressPercentage = (progressValidated.toFloat() / totalLength * PERCENTILE_AMOUNT).roundToInt()
        logHelper.logState(
            "track PROGRESS, position_start = $positionStart, position_end = $positionEnd, " +
                    "progress = $diffSec / $allowedDiff, " +
                    "total_length = $totalLength, percentile = $progressPercentage, bookId = $bookId"
        )
        // The baseline moves even when the span later exceeds the limit, so a skipped jump is
        // dropped rather than carried into the next event.
        setStartListeningPosition(positionEnd)

        val reportBookId = bookId
        val ownerShipType = readReportOwnerShipType
        val draft = isDraft
        val anyPodcast = isAnyPodcast
        bgScope.launch {
            // The check runs inside the coroutine, but diffSec and allowedDiff are captured first;
            // bookId and the other book fields are captured too, so later changes do not affect them.
            if (diffSec <= allowedDiff) {
                // eventsCount is set to 0, and readAt is taken when the coroutine runs rather than
                // when the event was tracked.
                val progress = ReadReportDomain(
                    bookId = reportBookId,
                    consumptionQuantity = diffSec.toLong(),
                    promille = progressPercentage,
                    artType = ReadReportArtType.AUDIO,
                    eventsCount = 0L,
                    ownershipType = ownerShipType,
                    readAt = timeUtils.getCurrentTime(),
                    isDraft = draft,
                    chapterIndex = if (
                        ownerShipType == ReadReportOwnerShipType.IS_FRAGMENT ||
                        anyPodcast ||
                        !isChapterStatisticsEnabledUseCase()
                    ) {
                        // No chapter is recorded for fragments, podcasts, or when chapter
                        // statistics are turned off; that last check runs on the IO thread for
                        // each saved event.
                        null
                    } else {
                        chapterIndex
                    },
                )

                saveReadReportUseCase(progress)
            }
        }
    }

    /**
     * Checks in order and stops at the first failure: zero book id, progress more than 15 s past
     * the total, then a total of zero or less. The first two record Crashlytics non-fatals; the
     * third only logs. With total 0, progress 10 fails only the third check, but progress 20 fails
     * the second.
     */
    private fun validateParams(bookId: Long, progress: Int, total: Int): Boolean {
        logHelper.logState("validateParams")
        var isValid = true
        val diff = progress - total
        val isTotalOk = diff <= ALLOW_DIFF_TOTAL_AND_PROGRESS_IN_SEC
        if (bookId == 0L) {
            logHelper.logState(
                "arguments are not valid, " +
                        "book_id = 0, progress = $progress," +
                        " total = $total, type=$readReportOwnerShipType"
            )
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
            FirebaseCrashlytics.getInstance().recordException(Exception("Track listen progress error, book_id = 0"))
            isValid = false
        } else if (!isTotalOk) {
            logHelper.logState(
                "arguments are not valid, book_id = $bookId," +
                    " progress = $progress, total = $total, type=$readReportOwnerShipType"
            )

            FirebaseCrashlytics.getInstance().setCustomKey("book_id", bookId)
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
            FirebaseCrashlytics.getInstance().recordException(Exception("Progress is more than total"))
            isValid = false
        } else if(totalLength <= 0) {
            logHelper.logState(
                "arguments are not valid, book_id = $bookId," +
                        " progress = $progress, total = $total, type=$readReportOwnerShipType"
            )
            isValid = false
        }

        if (isValid) {
            logHelper.logState("arguments are valid")
        }
        return isValid
    }

    companion object {
        /*
        * Seconds of progress allowed per event at 1x speed, scaled by the playback speed
        * */
        private const val MAX_PROGRESS_WITH_NORMAL_SPEED = 30

        /**
         * Seconds by which the progress may exceed the total length
         */
        private const val ALLOW_DIFF_TOTAL_AND_PROGRESS_IN_SEC = 15

        const val UNKNOWN_POSITION = -1

        // scale of the percentile value
        private const val PERCENTILE_AMOUNT = 1000
    }
}
