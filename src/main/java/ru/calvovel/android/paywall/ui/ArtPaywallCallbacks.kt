/*
 * Holds the two paywall actions for one art, each given the art's id.
 */
package ru.calvovel.android.paywall.ui

data class ArtPaywallCallbacks(
    val onBuyButtonClick: (artId: Long) -> Unit,
    val onListenFragmentClick: (artId: Long) -> Unit
) {
    companion object {
        /**
         * A getter, so each read builds a fresh instance with no-op handlers.
         */
        val artPaywallCallbacksStub: ArtPaywallCallbacks
            get() = ArtPaywallCallbacks(
                onBuyButtonClick = {},
                onListenFragmentClick = {}
            )
    }
}
