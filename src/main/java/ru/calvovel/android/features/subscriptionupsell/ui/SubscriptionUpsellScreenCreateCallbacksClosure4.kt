/*
 * Wraps a view model call as a no-argument lambda for the don't-show-again action.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

class SubscriptionUpsellScreenCreateCallbacksClosure4(
    private val receiver: SubscriptionUpsellViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onDontShowAgainClick()
    }
}
