/*
 * Decides whether a collected start-playing parameter map is worth reporting and passes it to
 * PlayerStartAnalytics. invoke logs the attempt, checks the map against the expected bookId and
 * then either logs a skip or forwards the map.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.data.Logger
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerPlayResult

class PostResultsUseCase(
    private val playerStartAnalytics: PlayerStartAnalytics,
    private val logger: Logger,
) {

    /**
     * Requires four keys to be present. It then sends when the book id matches and both the
     * file-list and download times are non-zero, or whenever play_result is ERROR. Values are
     * compared by toString, so 0 and 0L both count as zero, but 0.0 does not.
     */
    @Suppress("ComplexCondition")
    private fun Map<String, Any>.shouldSendEvent(bookId: Long): Boolean {

        if ((get("book_id") == null) || (get("book_type") == null)
            || (get("bitrate_kbps") == null) || (get("play_result") == null)
        ) {
            return false
        }

        val isZeroFileListTime = get("get_file_list_time_ms")
            .toString() == "0"

        val isZeroDownloadBookTime = get("download_time_ms")
            .toString() == "0"

        val isBookIdEqual = (get("book_id").toString() == bookId.toString())

        return ((isBookIdEqual) && (!isZeroFileListTime) && (!isZeroDownloadBookTime))
            || (get("play_result").toString() == TrackerPlayResult.ERROR.toString())
    }

    operator fun invoke(
        bookId: Long,
        params: Map<String, Any>,
    ) {
        logger.log("try post results")

        if (!params.shouldSendEvent(bookId)) {
            logger.log(message = "skip this event, params: $params")
            return
        }

        val clearParams = params.mapValues { it.value ?: "" }

        logger.log("send event with params: $params")
        playerStartAnalytics.trackStartPlayingEvent(clearParams)
    }
}
