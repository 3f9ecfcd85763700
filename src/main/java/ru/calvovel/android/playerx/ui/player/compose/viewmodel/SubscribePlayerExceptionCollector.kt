/*
 * A flow collector that turns player errors into snackbar messages. An ExoPlaybackException gets a
 * string resource chosen by the view model, and any other error gets a generic renderer error
 * message. Nothing is shown while isPlayingUseCase reports true.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import androidx.media3.exoplayer.ExoPlaybackException
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper
import ru.calvovel.android.strings.R

internal class SubscribePlayerExceptionCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<PlayerErrorWrapper> {

    override suspend fun emit(exception: PlayerErrorWrapper) {
        when (exception) {
            is PlayerErrorWrapper.Error -> {
                val resId = if (exception.exception is ExoPlaybackException)
                    viewModel.getErrorResByException(exception.exception as ExoPlaybackException) else R.string.player_renderer_error_message
                if (!viewModel.isPlayingUseCase()) viewModel.snackBarDependencyProvider.showMessage(resId)
            }

            // Retry emissions are ignored.
            PlayerErrorWrapper.Retry -> {

            }
        }
    }
}
