/*
 * Builds a TotalContentPosition from the current player data's currentChapter, totalProgressInSec
 * and totalDurationInSec, in that order, and stores it as the view model's contentPosition.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.TotalContentPosition

class PlayerXPositionLoader(private val viewModel: PlayerViewModel) {

        suspend operator fun invoke() {
        // A null result from getPlayerXDataUseCase skips the update entirely, leaving the previous
        // contentPosition unchanged.
        viewModel.getPlayerXDataUseCase()?.let { playerXData ->
            val contentPositionState = TotalContentPosition(
                playerXData.currentChapter,
                playerXData.totalProgressInSec,
                playerXData.totalDurationInSec
            )

            val newState = viewModel.currentStateValue.copy(
                contentPosition = contentPositionState,
            )
            viewModel.setState(newState)
        }
    }
}
