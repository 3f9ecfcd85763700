/*
 * Writes the switch's checked state to the Megafon pay-by-click debug boolean preference on every
 * toggle; the fragment argument is only taken by the constructor.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment

class MegafonPayByClickListener(
    fragment: ProfileCustomSettingsFragment,
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", isChecked)
    }
}
