/*
 * Maps the player's play/pause button state to the tile's audio fragment button state, and returns
 * None whenever the mini-player flag is off.
 */
package ru.calvovel.android.tiles.viewholder.ext

import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState

fun PlayPauseButtonViewState.convertToOpenAudioFragmentButtonState(
    isAudioFragmentInMiniPlayerEnabled: Boolean
): OpenAudioFragmentButtonState {
    return if (isAudioFragmentInMiniPlayerEnabled) {
        when (this) {
            PlayPauseButtonViewState.PLAY -> OpenAudioFragmentButtonState.Playing
            PlayPauseButtonViewState.PAUSE -> OpenAudioFragmentButtonState.Paused
            PlayPauseButtonViewState.BUFFERING -> OpenAudioFragmentButtonState.Loading
            // A stopped player shows the same Paused state as a paused one.
            PlayPauseButtonViewState.STOPPED -> OpenAudioFragmentButtonState.Paused
        }
    } else {
        OpenAudioFragmentButtonState.None
    }
}
