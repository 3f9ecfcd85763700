/*
 * Collects the player's playing-state flow and hands each value to
 * BookCardViewModelSubscribeToPlayerStateClosure1x1; collectLatest cancels an unfinished handler
 * when a newer state arrives.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BookCardViewModelSubscribeToPlayerStateClosure(private val viewModel: BookCardViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeOnPlayingStateChangeUseCase().collectLatest(
            BookCardViewModelSubscribeToPlayerStateClosure1x1(viewModel),
        )
    }
}
