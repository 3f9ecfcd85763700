/*
 * Holds the profile-opening action for the top block; stubForPreview supplies a no-op handler.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

data class LitresSubscriptionLandingTopItemCallback(
    val onTopBoxOpenProfile: () -> Unit,
) {
    companion object {
        fun stubForPreview() = LitresSubscriptionLandingTopItemCallback(
            onTopBoxOpenProfile = {}
        )
    }
}
