/*
 * Runs the screen's load as a suspend block: on initial load it first refreshes subscriptions,
 * then fetches the plans and either publishes Error or passes them to the view model together with
 * both flags.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionViewModelInitSubscriptionStateClosure(
    private val initialLoading: Boolean,
    private val model: LitresSubscriptionViewModel,
    private val fromSuccessPurchase: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The refresh finishes before the plans are fetched, because both suspend calls run in
        // sequence; later loads skip it.
        if (initialLoading) {
            model.refreshSubscriptionsScenario.invoke()
        }
        val plans = model.getLitresSubscriptionPlansInLandingABScenario.invoke()
        // No plans means loading failed
        if (plans == null) {
            model.mutableScreenState.value = LitresSubscriptionScreenState.Error
        } else {
            model.handleSuccessLoading(plans, fromSuccessPurchase, initialLoading)
        }
    }
}
