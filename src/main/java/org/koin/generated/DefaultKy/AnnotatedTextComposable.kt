/*
 * Keeps the arguments of one TextCollection.itemTextInfoClickableText call and replays that call
 * with whatever Composer it is invoked with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

class AnnotatedTextComposable(val text: AnnotatedString?, val modifier: Modifier?, val color: Long, val enabled: Boolean,
                              val onTextLayout: Function1<Any?, Unit>?, val onTextClick: Function1<Any?, Unit>?, val changed: Int,
                              val defaultFlags: Int) : Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, flags: Int) {
		// The incoming flags are not read; the stored changed value, with its lowest bit set, goes
		// through updateChangedFlags instead.
		TextCollection.itemTextInfoClickableText(text, modifier, color, enabled, onTextLayout, onTextClick, composer, updateChangedFlags(changed or 1),
			defaultFlags)
	}
}
