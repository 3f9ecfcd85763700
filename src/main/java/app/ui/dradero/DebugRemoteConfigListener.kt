/*
 * Turns the debug mode of the fragment's remote config repository on or off to match the switch,
 * without writing any preference.
 */
package app.ui.dradero

import android.widget.CompoundButton
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository

class DebugRemoteConfigListener(
    private val fragment: ProfileCustomSettingsFragment,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The cast throws ClassCastException if the fragment holds any other repository type, so this
     * listener fits only debug builds that inject the debug repository.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (fragment.remoteConfigRepository as DebugRemoteConfigRepository).setDebugEnabled(isChecked)
    }
}
