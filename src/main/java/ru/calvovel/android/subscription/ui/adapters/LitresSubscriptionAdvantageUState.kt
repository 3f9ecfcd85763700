package ru.calvovel.android.subscription.ui.adapters

/**
 * How the subscription advantages block is drawn: on the regular background or on the 2025
 * landing's accent background.
 */
data class LitresSubscriptionAdvantageUState(
    val backgroundState: BackgroundState
) {
    enum class BackgroundState {
        REGULAR,
        LANDING_2025
    }
}
