/*
 * Turns an ended tracking session into an analytics parameter map, or null while the session is
 * still open. invoke reads the session, the timer results and the downloaded byte count. It
 * derives a download speed, fetches the bitrate for the media item and builds a tag string through
 * the setTtpType extension. The map keys are the ones PostResultsUseCase.shouldSendEvent looks up,
 * so renaming a key on either side changes which events are sent.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import androidx.media3.common.MediaItem

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase
import ru.calvovel.android.player.shared.startplayingtracking.data.BookTimeTrackerDataProvider
import ru.calvovel.android.player.shared.startplayingtracking.data.Logger
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerPlayResult
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerTtpType
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetBitrateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetProgressDownloadTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetResultTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase

/**
 * The four GetResultTimeTrackerUseCase parameters share one type, so constructor argument order
 * alone decides which timer feeds which key; swapping two mislabels the timings silently.
 */
class CollectResultsScenario(
    private val totalTime: GetResultTimeTrackerUseCase,
    private val changeBookTime: GetResultTimeTrackerUseCase,
    private val downloadBookFileInfoTime: GetResultTimeTrackerUseCase,
    private val downloadBookFileTime: GetResultTimeTrackerUseCase,
    private val downloadBookFileProgress: GetProgressDownloadTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase,
    private val bookTimeTrackerDataProvider: BookTimeTrackerDataProvider,
    private val logger: Logger,
    private val getBitrateUseCase: GetBitrateUseCase,
    private val getAudioAutoBookmarkNetworkUseCase: GetAudioAutoBookmarkNetworkUseCase,
    private val getSerialAutoBookmarkNetworkUseCase: GetSerialAutoBookmarkNetworkUseCase,
) {

    companion object {
        /**
         * Float, so dividing a byte count by it keeps the fraction instead of truncating.
         */
        const val KILO = 1000F
        const val BIT_IN_BYTE = 8
        /**
         * Reported as book_type when the session has no book type.
         */
        const val UNKNOWN_ATTR = "unknown"
    }

    /**
     * Appends exactly one category tag, chosen from the subscription flag and from whether an
     * auto-bookmark exists, then optionally SYNCHRO. The receiver therefore gains one or two
     * entries.
     */
    private suspend fun MutableList<String>.setTtpType(
        bookId: Long,
        isSubscrBookType: Boolean,
        isFromSynchro: Boolean,
        isAudioSerial: Boolean,
    ) {
        // Serial and non-serial books use different lookups, and any non-null result counts as a
        // bookmark; this suspend call runs on every collection.
        val hasAutoBookmark = if (!isAudioSerial) {
            getAudioAutoBookmarkNetworkUseCase(bookId) != null
        } else {
            getSerialAutoBookmarkNetworkUseCase(bookId) != null
        }

        when {
            (isSubscrBookType && hasAutoBookmark) ->
                add(TrackerTtpType.SUBSCR_BOOK.value)

            // Reached only without an auto-bookmark, because the combined case matched first.
            isSubscrBookType ->
                add(TrackerTtpType.NEW_SUBSCR_BOOK_FIRST_OPEN.value)

            hasAutoBookmark ->
                add(TrackerTtpType.PAID.value)

            else ->
                add(TrackerTtpType.NEW_BOOK_FIRST_OPEN.value)
        }
        // Checked separately from the category choice, so SYNCHRO is added alongside it.
        if (isFromSynchro) add(TrackerTtpType.SYNCHRO.value)
    }

    suspend operator fun invoke(mediaItem: MediaItem): Map<String, Any>? {
        val session = getTrackingSessionInfoUseCase()

        if (!session.isEnd) {
            logger.log("session isn't end, don't collect params, and skip this tracking session")
            return null
        }

        val totalTimeMs = totalTime()
        val changeBookTimeMs = changeBookTime()

        val downloadBytes = downloadBookFileProgress().first
        val downloadTimeMs = downloadBookFileTime()
        val downloadBookFileInfoTimeMs = downloadBookFileInfoTime()
        // Fractional seconds, so sub-second downloads keep their precision: 1999 ms becomes 1.999 s.
        val downloadTimeMsToSeconds = downloadTimeMs / TimeUnit.SECONDS.toMillis(1).toFloat()

        // An ended session without bookId makes requireNotNull throw IllegalArgumentException
        // here, after the timers have already been read.
        val bookId = requireNotNull(session.bookId).toLong()

        val bookType = session.bookType?.toString() ?: UNKNOWN_ATTR

        // A missing play result is reported as ERROR, which makes PostResultsUseCase send the
        // event whatever the timings.
        val playResult = session.playResult?.toString() ?: TrackerPlayResult.ERROR.toString()

        val bitrate = getBitrateUseCase(mediaItem)

        // Kilobits per second; zero when no download time was recorded
        val downloadSpeed: Number = if (downloadTimeMsToSeconds > 0F) {
            ((downloadBytes / KILO) * BIT_IN_BYTE).div(other = downloadTimeMsToSeconds)
                .roundToInt().coerceAtLeast(minimumValue = 0)
        } else {
            // Example: 500000 bytes in 2.0 s gives 500000 / 1000 = 500, times 8 = 4000, then / 2.0
            // = 2000 kbps. This branch yields a Long and the other an Int, which is why the
            // variable is typed Number.
            0L
        }

        return mapOf(
            "book_id" to bookId,
            "book_type" to bookType,
            "select_book_time_ms" to changeBookTimeMs,
            "get_file_list_time_ms" to downloadBookFileInfoTimeMs,
            "download_time_ms" to downloadTimeMs,
            "time_ms" to totalTimeMs,
            "download_speed_kbps" to downloadSpeed,
            "connection_type" to bookTimeTrackerDataProvider.connectionType,
            "play_type" to bookTimeTrackerDataProvider.playingType,
            "play_result" to playResult,
            "bitrate_kbps" to bitrate,
            "ttp_type" to buildList {
                // buildList gives setTtpType a mutable receiver, and joinToString separates its
                // one or two tags with ", ".
                setTtpType(
                    bookId,
                    session.isSubcrBook,
                    session.isFromSynchro,
                    session.isAudioSerial
                )
            }.joinToString(),
        )
    }
}
