/*
 * Collects the author subscription flow with null values skipped and hands each value to the
 * subscription collector, suspending while the flow keeps emitting.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.flow.filterNotNull

import kotlinx.coroutines.CoroutineScope

internal class BlurAuthorViewModelObserveAuthorSubscriptionClosure(
    private val model: BlurAuthorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.authorSubscription.filterNotNull().collect(AuthorSubscriptionCollector(model))
    }
}
