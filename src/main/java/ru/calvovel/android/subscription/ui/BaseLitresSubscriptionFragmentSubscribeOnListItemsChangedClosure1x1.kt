/*
 * Dispatches each screen state to the matching handler on the given fragment.
 */
package ru.calvovel.android.subscription.ui

import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState

class BaseLitresSubscriptionFragmentSubscribeOnListItemsChangedClosure1x1(
    private val fragment: BaseLitresSubscriptionFragment
) : suspend (LitresSubscriptionScreenState) -> Unit {

    override suspend fun invoke(state: LitresSubscriptionScreenState) {
        // The when is exhaustive over the four states, so each state calls exactly one handler.
        when (state) {
            LitresSubscriptionScreenState.Fail -> fragment.handleFailState()
            LitresSubscriptionScreenState.Loading -> fragment.handleLoadingState()
            is LitresSubscriptionScreenState.Success -> fragment.handleSuccessState(state)
            // Initial only hides any progress dialog and leaves the error layout and list
            // unchanged.
            LitresSubscriptionScreenState.Initial -> fragment.hideLoading()
        }
    }
}
