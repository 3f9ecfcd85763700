/*
 * Four safe-mode analytics events the age-confirmation and settings flow can report.
 */
package ru.calvovel.android.adultdialog.analytics

interface SafeModeAnalytics {
    fun sendAgeConfirmedEvent()
    fun sendAgeNotConfirmedEvent()
    fun sendSafeModeAgeConfirmationDialogViewedEvent()
    fun sendSafeModeChangedEvent(isEnabled: Boolean)
}
