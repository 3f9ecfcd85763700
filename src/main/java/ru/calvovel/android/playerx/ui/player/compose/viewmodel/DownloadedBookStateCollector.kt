/*
 * Turns each (isDownloaded, bookId) pair into a DownloadBookState and writes it into the view
 * model's current state, keeping every other field.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState

internal class DownloadedBookStateCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<Pair<Boolean, Long>> {
    override suspend fun emit(value: Pair<Boolean, Long>) {
        val (isDownloaded, bookId) = value
        viewModel.setState(
            viewModel.currentStateValue.copy(
                downloadBookState = when {
                    // An active download takes precedence over the flag, so a book that is both
                    // downloaded and downloading shows Downloading.
                    viewModel.isBookDownloadingUseCase(bookId) -> DownloadBookState.Downloading
                    isDownloaded -> DownloadBookState.Downloaded
                    else -> DownloadBookState.NotDownloaded
                },
            ),
        )
    }
}
