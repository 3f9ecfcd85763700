/*
 * Writes the switch's checked state to the strict mode boolean preference each time the switch
 * toggles, and does nothing else.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences

class StrictModeListener(
    private val preferences: LTPreferences,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.putBoolean("ru.calvovel.android.PREF_STRICT_MODE_ENABLED", isChecked)
    }
}
