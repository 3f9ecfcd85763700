/*
 * Collects player-state updates from the view model's use case and writes the current book's
 * episode playing flag back into the view model's state. With collectLatest, a newer update
 * cancels one still being handled. An update is dropped when the view model has no current data
 * state or the update carries no bookId.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

internal class PodcastEpisodesViewModelSubscribeToPlayerStateClosure(
    private val viewModel: PodcastEpisodesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeOnPlayingStateChangeUseCase()
            .collectLatest { data ->
                updateEpisodesPlayingState(data)
            }
    }

    private suspend fun updateEpisodesPlayingState(data: PlayerStateData?) {
        val dataState = viewModel.currentDataState ?: return
        // Both PLAY and BUFFERING count as playing, while null data or any other state counts as
        // not playing.
        val isPlaying = data?.state == PlayPauseButtonViewState.PLAY || data?.state == PlayPauseButtonViewState.BUFFERING

        val newEpisodes = viewModel.bookCardItemsHelper.updateEpisodeItemIsPlayingState(
            dataState.content, data?.bookId ?: return, isPlaying)
        // The state is replaced only when the helper returns a non-empty episode list.
        if (newEpisodes.isNotEmpty()) {
            val newState = dataState.copy(newEpisodes)
            viewModel.setState(newState)
        }
    }
}
