/*
 * Writes the switch's checked state to the short-period returning push preference on every toggle;
 * the fragment argument is only taken by the constructor.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class ShortPeriodPushListener(
    fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", isChecked)
    }
}
