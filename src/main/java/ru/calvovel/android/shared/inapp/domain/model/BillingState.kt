package ru.calvovel.android.shared.inapp.domain.model

/**
 * Represents possible client state.
 */
sealed interface BillingState {

    /**
     * Initial [BillingClient] state. Client remains in this state until it connects to Google Play.
     */
    object Initialization : BillingState

    /**
     * [BillingClient] is ready and can be used to make requests and receive purchase updates.
     */
    object Available: BillingState

    /**
     * [BillingClient] disconnects from Play or billing is unsupported feature. Client must connect
     * before interacting with Google Play.
     */
    object Unavailable: BillingState
}
