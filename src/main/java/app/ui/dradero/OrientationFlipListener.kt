/*
 * Saves whether free screen rotation is allowed and applies it right away to the fragment's
 * activity, so the change takes effect without a restart.
 */
package app.ui.dradero

import android.content.pm.ActivityInfo
import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class OrientationFlipListener(
    private val fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.PREF_ORIENTATION_FLIP_ENABLED", isChecked)
        // Checked gives SCREEN_ORIENTATION_UNSPECIFIED and lets the system pick the orientation;
        // unchecked locks portrait. If the activity is null, only the preference changes.
        if (isChecked) {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
