/*
 * Callable suspend object that runs the subscription upsell use case, then opens the upsell
 * screen.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelShowSubscriptionUpsellIfInABClosure1x1(
    private val viewModel: BookCardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionUpsellUseCase.invoke()
        // This runs only if the use case returns without throwing.
        viewModel.appNavigator.openSubscriptionUpsellScreen()
    }
}
