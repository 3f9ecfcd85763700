package ru.calvovel.android.tiles.viewholder.model

/**
 * A class for defining button state.
 */
sealed interface OpenButtonState {
    /**
     * None is the fallback when no open action applies to the card.
     */
    data object Read : OpenButtonState
    data object Listen : OpenButtonState
    data object OpenSimilarArtsList : OpenButtonState
    data object None : OpenButtonState
}
