/*
 * Marks the player state as not downloaded by copying the current state with
 * DownloadBookState.NotDownloaded and pushing it through setState, leaving every other field as it
 * was.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState

class NotDownloadedStateSetter(private val viewModel: PlayerViewModel) {

    suspend operator fun invoke() {
        val state =
            viewModel.currentStateValue.copy(downloadBookState = DownloadBookState.NotDownloaded)
        viewModel.setState(state)
    }
}
