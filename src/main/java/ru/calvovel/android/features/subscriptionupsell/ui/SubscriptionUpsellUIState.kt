package ru.calvovel.android.features.subscriptionupsell.ui

/**
 * Screen state whose defaults mean not shown, not expanding, and no price.
 */
data class SubscriptionUpsellUIState(
    val hasShown : Boolean = false,
    val shouldExpand: Boolean = false,
    val prolongPrice: Float? = null
)
