/*
 * Holds the arguments for userInfoDataType2BlockText and calls it with them when invoked with a
 * Composer, so the call can be repeated later from a stored function value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class StyledTextComposable(
	val text: String,
	val modifier: Modifier,
	/**
	 * Цвет шрифта
	 */
	val color: Long,
	val textAlign: TextAlign,
	val changed: Int,
	val resolvedChanged2: Int
) : (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		resolved: Int
	) {
		// The lowest bit of changed is forced on before it goes through updateChangedFlags;
		// resolvedChanged2 is passed on as stored.
		userInfoDataType2BlockText(
			text = text,
			modifier = modifier,
			color = color,
			textAlign = textAlign,
			composer = composer,
			changed = updateChangedFlags(changed or 1),
			resolvedChanged2 = resolvedChanged2
		)
	}
}
