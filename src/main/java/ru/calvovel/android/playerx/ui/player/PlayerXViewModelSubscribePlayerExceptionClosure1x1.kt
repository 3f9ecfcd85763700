/*
 * Turns a collected playback exception into a string resource and shows it as a snackbar, only
 * while the player isn't playing.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.playerx.R

/**
 * Collects player exceptions and displays an error message when nothing is playing.
 */
internal class PlayerXViewModelSubscribePlayerExceptionClosure1x1(private val viewModel: PlayerXViewModel) :
    FlowCollector<PlaybackException> {
    override suspend fun emit(value: PlaybackException) {
        // Only ExoPlaybackException gets a cause-specific message; any other type uses the generic
        // renderer error.
        val message = if (value is ExoPlaybackException) {
            viewModel.getErrorResByException(value)
        } else {
            R.string.player_renderer_error_message
        }
        if (!viewModel.isPlayingUseCase()) {
            viewModel.snackbarDependencyProvider.showMessage(message)
        }
    }
}
