/*
 * Saves the custom settings enabled flag from a switch, but only for changes the user makes by
 * hand on the fragment's A/B tests switch.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class CustomSettingsToggleListener(
    private val fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checking isPressed skips writes from setChecked calls made in code, such as restoring
        // the state, so only real taps are stored; binding must be non-null here.
        if (fragment.binding!!.swToggleAbTests.isPressed) {
            preferences.putBoolean("Profile.CustomSettings.Enabled", isChecked)
        }
    }
}
