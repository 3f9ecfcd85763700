/*
 * Suspend block that asks the screen to scroll to the top by emitting ScrollToTop on the view
 * model's UI action flow.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionViewModelScrollToTopClosure(
    private val model: LitresSubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableUiActions.emit(LitresSubscriptionViewModel.UiAction.ScrollToTop)
    }
}
