/*
 * Passes every value the collected flow emits to the authors list model as an author subscription
 * change, casting it from the generic type first.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.account.domain.usecase.AuthorSubscriptionChange

class AuthorSubscriptionCollector<T>(@JvmField val viewModel: AuthorsListViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.updateCurrentAuthorSubscriptionState(value as AuthorSubscriptionChange)
    }
}
