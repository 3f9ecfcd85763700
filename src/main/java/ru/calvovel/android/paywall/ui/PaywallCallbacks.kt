/*
 * Groups the art and sequence paywall actions with the reload and dismiss handlers.
 */
package ru.calvovel.android.paywall.ui

data class PaywallCallbacks(
    val artPaywallCallbacks: ArtPaywallCallbacks,
    val sequencePaywallCallbacks: SequencePaywallCallbacks,
    val onReloadClick: () -> Unit,
    val onDismiss: () -> Unit,
)
