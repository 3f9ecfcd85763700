/*
 * Maps the state of a tile's audio button to a UI effect, with no dependencies or side effects.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState

class HandleAudioFragmentActionUseCase {
    operator fun invoke(
        artContent: ArtContent,
        openAudioFragmentButtonState: OpenAudioFragmentButtonState
    ): UiEffect? {
        return when (openAudioFragmentButtonState) {
            // Paused opens the audiobook, passing true and false as the two flags, and Playing
            // asks to pause it.
            OpenAudioFragmentButtonState.Paused -> UiEffect.OpenAudiobook(artContent.bookInfo, true, false)
            OpenAudioFragmentButtonState.Playing -> UiEffect.PauseAudiobook(artContent.bookInfo)
            // Loading and None return null, so the caller gets no effect and the tap does nothing.
            OpenAudioFragmentButtonState.Loading,
            OpenAudioFragmentButtonState.None -> null
        }
    }
}
