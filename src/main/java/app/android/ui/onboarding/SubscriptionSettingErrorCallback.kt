package app.android.ui.onboarding

import ru.calvovel.android.network.catalit.LTCatalitClient
import timber.log.Timber

/** A failed write of the subscription onboarding setting is only logged; the flow goes on. */
object SubscriptionSettingErrorCallback : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        Timber.e("Subscription onboarding setting not saved: %d %s", errorCode, errorMessage)
    }
}
