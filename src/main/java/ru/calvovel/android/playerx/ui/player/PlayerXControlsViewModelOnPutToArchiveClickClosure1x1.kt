/*
 * Suspend coroutine block that, when run, stops the audiobook and cleans the player through the
 * view model's use case.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.CoroutineScope

internal class PlayerXControlsViewModelOnPutToArchiveClickClosure1x1(
    private val viewModel: PlayerXControlsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopAudiobookAndCleanPlayerUseCase.invoke()
    }
}
