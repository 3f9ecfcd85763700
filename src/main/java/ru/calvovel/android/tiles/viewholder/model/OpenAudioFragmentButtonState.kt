package ru.calvovel.android.tiles.viewholder.model

/**
 * A class for defining the "Open audio fragment" button state.
 */
sealed interface OpenAudioFragmentButtonState {
    /**
     * Exactly one state holds at a time; None means the button is hidden or inapplicable.
     */
    data object Loading : OpenAudioFragmentButtonState
    data object Playing : OpenAudioFragmentButtonState
    data object Paused : OpenAudioFragmentButtonState
    data object None : OpenAudioFragmentButtonState
}
