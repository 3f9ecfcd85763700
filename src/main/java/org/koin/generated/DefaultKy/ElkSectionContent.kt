/*
 * Captures the colors, content, modifier, four color values and flags for InfoCardLongType3 as a
 * composable function of composer and an int, so invoking it renders that card with the same
 * arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ElkSectionContent(private val colors: ElkColors,
		private val content: @Composable () -> Unit,
		private val modifier: Modifier,
		private val color1: Long,
		private val color2: Long,
		private val color3: Long,
		private val color4: Long,
		private val changed: Int,
		private val defaultFlags: Int) : @Composable (Composer?, Int) -> Unit {

	@Composable
	override fun invoke(
		composer: Composer?,
		forceReuse: Int,
	) {
		// The second argument is unused; changed gets bit 0 set, e.g. 2 becomes 3.
		InfoCardLongType3(colors = colors, content = content, modifier = modifier, color1 = color1, color2 = color2, color3
				= color3, color4 = color4, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
