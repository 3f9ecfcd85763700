/*
 * Suspend block that re-runs the view model's subscription refresh scenario and nothing else; it
 * never sets screen state.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionViewModelUpdateSubscriptionStateClosure(
    private val model: LitresSubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshSubscriptionsScenario.invoke()
    }
}
