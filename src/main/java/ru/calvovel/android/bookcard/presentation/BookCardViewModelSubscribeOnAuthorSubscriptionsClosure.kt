/*
 * Suspend lambda that collects subscription changes for the given author ids and hands each change
 * to the view model's state updater.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelSubscribeOnAuthorSubscriptionsClosure(
    private val viewModel: BookCardViewModel,
    private val authorIds: List<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow ends or the calling coroutine is cancelled.
        viewModel.subscribeOnAuthorSubscriptionsUseCase(authorIds).collect { authorSubscriptionChange ->
            viewModel.updateCurrentAuthorSubscriptionState(authorSubscriptionChange)
        }
    }
}
