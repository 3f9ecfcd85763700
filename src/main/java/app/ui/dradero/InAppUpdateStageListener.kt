/*
 * Stores whether in-app updates are enabled for the stage build, then shows a short toast asking
 * for an app restart, since the new value applies only after one.
 */
package app.ui.dradero

import android.widget.CompoundButton
import android.widget.Toast
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class InAppUpdateStageListener(
    private val fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED", isChecked)
        // requireContext throws if the fragment is no longer attached, and in that case the
        // preference has already been written.
        Toast.makeText(fragment.requireContext(), "Нужно перезапустить приложеине!", Toast.LENGTH_SHORT).show()
    }
}
