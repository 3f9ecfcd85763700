package ru.calvovel.android.player.shared.domain.models

import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

/**
 * Class that represents domain data of player state.
 */
data class PlayerStateData(
    val state: PlayPauseButtonViewState,
    val bookId: Long?
)
