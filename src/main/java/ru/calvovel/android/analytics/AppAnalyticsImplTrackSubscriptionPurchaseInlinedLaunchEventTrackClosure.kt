package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Tracks a completed subscription purchase: every tracker logs it under the subscription's order
 * id, with the shared first-purchase flag read and cleared once, as trackPurchase does; then the
 * purchase event is sent with the dialog it came from as its label.
 */
class AppAnalyticsImplTrackSubscriptionPurchaseInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val paymentType: String,
    private val analytics: AppAnalyticsImpl,
    private val price: Float,
    private val dialogFrom: String?,
    private val userId: Long,
    private val subscriptionType: PurchaseSubscriptionType,
    private val promoPrice: Int?,
    private val promoCounter: Int?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val preferences = LTPreferences.getInstance()
            val isFirstPurchase = preferences.getBoolean("LTPurchaseManager.is_first_purchase", true)
            if (isFirstPurchase) {
                preferences.putBoolean("LTPurchaseManager.is_first_purchase", false)
            }
            val appsflyerPaymentType = analytics.getAppsflyerPaymentType(paymentType)
            analytics.trackers.forEach { tracker ->
                tracker.logBelverexPurchase(
                    subscriptionType.orderId,
                    paymentType,
                    price,
                    isFirstPurchase,
                    appsflyerPaymentType,
                    userId,
                    subscriptionType,
                    promoPrice,
                    promoCounter
                )
            }
            analytics.trackEvent("Purchases", "Buy ${subscriptionType.category} success", dialogFrom)
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
