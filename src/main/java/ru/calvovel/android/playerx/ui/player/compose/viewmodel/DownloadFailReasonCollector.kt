/*
 * Logs every download failure report as an analytics event carrying its reason. When the failure
 * is final and concerns the book now open, it also resets the player's download state in a new
 * coroutine.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.playerx.downloader.domain.models.FailReasonDownloadBook

internal class DownloadFailReasonCollector(
    private val viewModel: PlayerViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<FailReasonDownloadBook> {
    override suspend fun emit(value: FailReasonDownloadBook) {
        viewModel.trackPlayerEvent(
            "player_download_full_error",
            mapOf("error_text" to value.reason),
            setOf("download_flag"),
        )

        // Failures still waiting for requirements, or reports for another book, are only logged
        // and leave the state as it is.
        if (!value.isWaitingForRequirements &&
            value.bookId == viewModel.currentStateValue.bookPlayerX?.book?.hubId
        ) {
            scope.launch {
                NotDownloadedStateSetter(viewModel)()
            }
        }
    }
}
