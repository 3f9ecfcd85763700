/*
 * Suspend block that collects what the view model's subscription use case returns for the given
 * author IDs, handing each value to applyObservedSubscription.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import kotlinx.coroutines.CoroutineScope

internal class AuthorBlockViewModelSubscribeOnAuthorSubscriptionsClosure(
    private val model: AuthorBlockViewModel,
    private val authorIds: List<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.subscribeOnAuthorSubscriptionsUseCase(authorIds).collect(model::applyObservedSubscription)
    }
}
