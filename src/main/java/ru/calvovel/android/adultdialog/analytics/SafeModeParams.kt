/*
 * Parameter key for the safe-mode state-change event. Its value equals that event's own name.
 */
package ru.calvovel.android.adultdialog.analytics

object SafeModeParams {
    const val PARAM_SAFE_MODE_ENABLED = "safe_mode_enabled"
}
