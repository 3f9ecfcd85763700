package app.android.ui.onboarding

import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * Result of writing the subscription onboarding setting to the server: the step is already kept
 * in the preferences, so a success needs nothing more.
 */
object SubscriptionSettingSuccessCallback : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() = Unit
}
