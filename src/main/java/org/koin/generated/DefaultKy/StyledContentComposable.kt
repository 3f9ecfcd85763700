/*
 * Keeps the arguments of one ItemDataButtonBlockView call and replays it with the Composer it is
 * invoked with, passing the stored changed value with its lowest bit set in place of the incoming
 * flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class StyledContentComposable(val style: ItemDataButtonBlock?, val modifier: Modifier?, val color: Long, val content: Function2<Composer, Int, Unit>?,
                              val changed: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, flags: Int) {
		ItemDataButtonBlockView(style, modifier, color, content, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
