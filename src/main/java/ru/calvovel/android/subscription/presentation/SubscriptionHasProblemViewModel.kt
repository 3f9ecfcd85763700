/*
 * Reports analytics events for the grace-period popup when it is viewed, closed or used to pay.
 * Choosing payment also opens the subscription screen through the navigator.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.ViewModel
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.navigator.AppNavigator

class SubscriptionHasProblemViewModel(
    private val appNavigator: AppNavigator,
    private val analyticManager: AnalyticManager
) : ViewModel() {

    fun onCreate() {
        analyticManager.trackEvent(GRACE_POPUP_VIEW, emptyMap())
    }
    /**
     * Only tracks the event; this method does not dismiss or navigate anywhere.
     */
    fun closeClicked() {
        analyticManager.trackEvent(GRACE_POPUP_CLICK_CLOSE, emptyMap())
    }

    fun goPayment() {
        analyticManager.trackEvent(GRACE_POPUP_CLICK_PAY, emptyMap())
        // Runs after the event is tracked, so the click is recorded before the screen changes.
        appNavigator.openLitresSubscription(true)
    }
}
