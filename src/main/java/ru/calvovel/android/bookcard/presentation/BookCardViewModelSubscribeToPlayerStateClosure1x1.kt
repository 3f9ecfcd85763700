/*
 * Suspend lambda that mirrors player state onto the book card: it marks the episode item matching
 * the player's bookId as playing or not and stores the updated list.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

internal class BookCardViewModelSubscribeToPlayerStateClosure1x1(
    private val viewModel: BookCardViewModel
) : suspend (PlayerStateData?) -> Unit {

    override suspend fun invoke(data: PlayerStateData?) {
        val currentState = viewModel.currentData() ?: return
        // PLAY and BUFFERING both count as playing; any other state, or null data, gives false.
        val isPlaying = data?.state == PlayPauseButtonViewState.PLAY || data?.state == PlayPauseButtonViewState.BUFFERING
        val content = currentState.content

        // Without a bookId there is no item to mark, so the state stays unchanged.
        data?.bookId?.let { bookId ->
            val updatedContent = viewModel.bookCardItemsHelper.updateEpisodeItemIsPlayingState(
                itemsList = content,
                id = bookId,
                isPlaying = isPlaying
            )
            // An empty list from the helper is treated as no update, so the old content is kept.
            if (updatedContent.isEmpty()) return
            viewModel.setState(
                currentState.copy(
                    content = updatedContent
                )
            )
        } ?: return
    }
}
