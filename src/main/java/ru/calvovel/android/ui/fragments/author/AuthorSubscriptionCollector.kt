/*
 * Flow collector that rewrites the second element of authorSubscriptionState with
 * model.isSubscribed for each emitted value, keeping the first element.
 */
package ru.calvovel.android.ui.fragments.author

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.account.domain.AuthorSubscription

class AuthorSubscriptionCollector(
    private val model: AuthorFragmentViewModel
) : FlowCollector<AuthorSubscription> {
    override suspend fun emit(value: AuthorSubscription) {
        // Values that arrive while the state is still null are dropped.
        model.authorSubscriptionState.value?.let {
            model.authorSubscriptionState.postValue(it.first to model.isSubscribed(value))
        }
    }
}
