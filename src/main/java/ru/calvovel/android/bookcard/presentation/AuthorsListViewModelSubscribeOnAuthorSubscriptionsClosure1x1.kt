/*
 * A suspend lambda that collects subscription changes for the given author ids and passes each
 * change to the model; it stays suspended while the flow emits.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class AuthorsListViewModelSubscribeOnAuthorSubscriptionsClosure1x1(
    private val viewModel: AuthorsListViewModel,
    private val authorIds: List<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeOnAuthorSubscriptionsUseCase(authorIds).collect(AuthorSubscriptionCollector(viewModel))
    }
}
