/*
 * Bundles the four user actions of the upsell screen as plain lambdas.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

data class SubscriptionUpsellCallbacks(
    val onCloseClick: () -> Unit,
    val onBuySubscriptionClick: () -> Unit,
    val onShowDetailsClick: () -> Unit,
    val onDontShowAgainClick: () -> Unit,
)
