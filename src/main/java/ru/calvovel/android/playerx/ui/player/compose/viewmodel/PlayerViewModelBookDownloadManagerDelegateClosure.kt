/*
 * Turns book download manager callbacks into download state changes on the player view model. Each
 * callback passes its book id to invokeIfTheSameBookId. Inside that block it calls
 * viewModel.launch and replaces the current state with a copy in which only downloadBookState
 * changes, plus downloadProgress for progress events. Deletion and cancellation both reset the
 * state to NotDownloaded, while start and progress set it to Downloading. Completion sets
 * Downloaded and then records an analytics event.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState

internal class PlayerViewModelBookDownloadManagerDelegateClosure(
    private val viewModel: PlayerViewModel,
) : LTBookDownloadManager.Delegate {

    /**
     * The notify flag is not read, so deletion and cancellation end in the same NotDownloaded
     * state.
     */
    override fun onBookDeleted(bookId: Long, notify: Boolean) {
        viewModel.invokeIfTheSameBookId(bookId) {
            viewModel.launch {
                viewModel.setState(
                    viewModel.currentStateValue.copy(
                        downloadBookState = DownloadBookState.NotDownloaded
                    )
                )
            }
        }
    }

    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        viewModel.invokeIfTheSameBookId(bookId) {
            viewModel.launch {
                viewModel.setState(
                    viewModel.currentStateValue.copy(
                        downloadBookState = DownloadBookState.NotDownloaded
                    )
                )
            }
        }
    }

    override fun onDownloadCompleted(bookId: Long) {
        viewModel.invokeIfTheSameBookId(bookId) {
            viewModel.launch {
                viewModel.setState(
                    viewModel.currentStateValue.copy(
                        downloadBookState = DownloadBookState.Downloaded
                    )
                )
                // This runs after the Downloaded state is set, with download_flag left out of the
                // default event parameters.
                viewModel.trackPlayerEvent(
                    event = "player_download_full_success",
                    excludeParamsFromDefault = setOf(
                        "download_flag"
                    )
                )
            }
        }
    }

    override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {
        viewModel.invokeIfTheSameBookId(bookId) {
            viewModel.launch {
                // Every progress callback sets Downloading again, not just onDownloadStarted. The
                // percent keeps its scale, so 42 becomes 42.0f rather than 0.42.
                viewModel.setState(
                    viewModel.currentStateValue.copy(
                        downloadBookState = DownloadBookState.Downloading,
                        downloadProgress = totalProgressPercent.toFloat()
                    )
                )
            }
        }
    }

    override fun onDownloadStarted(bookId: Long) {
        viewModel.invokeIfTheSameBookId(bookId) {
            viewModel.launch {
                viewModel.setState(
                    viewModel.currentStateValue.copy(
                        downloadBookState = DownloadBookState.Downloading
                    )
                )
            }
        }
    }
}
