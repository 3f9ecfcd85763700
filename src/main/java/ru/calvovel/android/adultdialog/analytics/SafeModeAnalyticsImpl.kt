/*
 * Forwards each safe-mode analytics call to AnalyticManager.trackEvent under the matching name
 * from SafeModeEvents. Three events are sent with an empty parameter map, and only the
 * state-change event carries a parameter.
 */
package ru.calvovel.android.adultdialog.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class SafeModeAnalyticsImpl(private val analyticsManager: AnalyticManager) : SafeModeAnalytics {
    override fun sendAgeConfirmedEvent() {
        analyticsManager.trackEvent(SafeModeEvents.SAFE_MODE_AGE_CONFIRMED, emptyMap())
    }

    override fun sendAgeNotConfirmedEvent() {
        analyticsManager.trackEvent(SafeModeEvents.SAFE_MODE_AGE_NOT_CONFIRMED, emptyMap())

    }

    override fun sendSafeModeAgeConfirmationDialogViewedEvent() {
        analyticsManager.trackEvent(SafeModeEvents.SAFE_MODE_AGE_CONFIRMATION_DIALOG_VIEW, emptyMap())
    }

    override fun sendSafeModeChangedEvent(isEnabled: Boolean) {
        // Single-entry parameter map. For example, turning safe mode off tracks the event
        // "safe_mode_enabled" with parameter safe_mode_enabled=false.
        val parameter = SafeModeParams.PARAM_SAFE_MODE_ENABLED to isEnabled
        analyticsManager.trackEvent(SafeModeEvents.SAFE_MODE_STATE_CHANGED, mapOf(parameter))
    }
}
