/*
 * Suspend block that shows a snackbar telling the user a subscription is already active, with the
 * text fetched through the view model's resource provider, and then closes the screen.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.features.subscriptionupsell.R

class SubscriptionUpsellViewModelCheckHasNoSubscriptionClosure1x1 internal constructor(
    private val viewModel: SubscriptionUpsellViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.snackbarDependencyProvider.showMessage(
            viewModel.resourceProvider.getString(R.string.error_subscription_already_active)
        )
        viewModel.closeScreen()
    }
}
