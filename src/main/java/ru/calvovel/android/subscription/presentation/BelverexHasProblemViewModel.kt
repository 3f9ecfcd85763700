/*
 * Sends analytics events for a grace popup's view, close and pay actions, with empty parameter
 * maps. The pay action also opens the payment flow. The host must call onCreate for the view event
 * to be recorded.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.ViewModel
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

class BelverexHasProblemViewModel(
    private val appNavigator: AppNavigator,
    private val analyticManager: AnalyticManager
) : ViewModel() {

    fun onOpenPaymentButtonClick() {
        // Event names here must match the keys in litresBelverexGraceDialogEvents to get their
        // settings.
        analyticManager.trackEvent("grace_popup_belverex_click_pay", emptyMap())
        // The pay click event is tracked before navigation starts.
        appNavigator.openBelverex(SourceInternal.BelverexGraceBanner)
    }

    fun onCreate() {
        analyticManager.trackEvent("grace_popup_belverex_view", emptyMap())
    }

    fun onCloseButtonClick() {
        analyticManager.trackEvent("grace_popup_belverex_click_close", emptyMap())
    }
}
