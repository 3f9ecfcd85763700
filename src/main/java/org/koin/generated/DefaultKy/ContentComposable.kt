/*
 * Keeps the arguments of one ElkSection call and replays it with the Composer it is invoked with,
 * ignoring the incoming flags and passing the stored changed value with its lowest bit set.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentComposable(val state: ELKUserInfo?, val modifier: Modifier?, val color: Long, val content: Function2<Composer, Int, Unit>?,
                        val changed: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, flags: Int) {
		ElkSection(state, modifier, color, content, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
