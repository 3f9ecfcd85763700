/*
 * Keeps the arguments of one ErrorScreens.ErrorScreenType2 call and replays it with the Composer
 * it is invoked with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

class PreferencesComposable(val modifier: Modifier?, val preferences: SIDPreferences?, val alpha: Float, val enabled: Boolean,
                            val onChange: Function1<Any?, Unit>?, val onClick: Function0<Unit>?, val changed: Int,
                            val defaultFlags: Int) : Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, flags: Int) {
		// The incoming flags are ignored; the stored changed value with its lowest bit set goes
		// through updateChangedFlags, and defaultFlags passes unchanged.
		ErrorScreens.ErrorScreenType2(modifier, preferences, alpha, enabled, onChange, onClick, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
