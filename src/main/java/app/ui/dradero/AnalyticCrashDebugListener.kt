/*
 * Mirrors a switch's checked state into the analytic crash debug boolean preference, writing it on
 * every toggle with no other side effect.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences

class AnalyticCrashDebugListener(
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG", isChecked)
    }
}
