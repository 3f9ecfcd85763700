/*
 * Event-name strings passed to trackEvent and also used as keys of the safeModeEvents settings
 * map.
 */
package ru.calvovel.android.adultdialog.analytics

object SafeModeEvents {
    const val SAFE_MODE_AGE_CONFIRMATION_DIALOG_VIEW = "safemode_popup_view"
    const val SAFE_MODE_AGE_CONFIRMED = "safemode_popup_confirm"
    const val SAFE_MODE_AGE_NOT_CONFIRMED = "safemode_popup_cancel"
    /**
     * Same string as SafeModeParams.PARAM_SAFE_MODE_ENABLED, so the event name and its parameter
     * key coincide.
     */
    const val SAFE_MODE_STATE_CHANGED = "safe_mode_enabled"
}
