/*
 * Suspend block that emits the open-subscription fragment result action, then asks the navigator
 * to open the profile.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionViewModelOnTopBoxOpenProfileClosure(
    private val model: LitresSubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // openProfile runs only after emit returns, so the action reaches the flow before
        // navigation starts.
        model.mutableUiActions.emit(LitresSubscriptionViewModel.UiAction.SetFragmentResultOpenLitresSubscription)
        model.subscriptionNavigator.openProfile()
    }
}
