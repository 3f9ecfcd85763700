/*
 * Writes the switch's checked state to the remote crash debug boolean preference on every toggle;
 * the fragment argument is only taken by the constructor.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class RemoteCrashDebugListener(
    fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", isChecked)
    }
}
