/*
 * Suspend function object that collects the model's authorSubscriptionFlow, passing each value to
 * an AuthorSubscriptionCollector for that model.
 */
package ru.calvovel.android.ui.fragments.author

import kotlinx.coroutines.CoroutineScope

internal class AuthorFragmentViewModelObserveAuthorSubscriptionClosure(
    private val model: AuthorFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.authorSubscriptionFlow.collect(AuthorSubscriptionCollector(model))
    }
}
