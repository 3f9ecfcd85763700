/*
 * Captures the modifier, action handler, parameters and flags for ELKScreen as a composable
 * function of composer and an int; invoking it renders the screen with those values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

internal class ElkScreenContent(private val modifier: Modifier,
		private val onAction: () -> Unit,
		private val parameters: ELKContainerParameters,
		private val changed: Int,
		private val defaultFlags: Int) : @Composable (Composer?, Int) -> Unit {

	@Composable
	override fun invoke(
		composer: Composer?,
		forceReuse: Int,
	) {
		// forceReuse is ignored; changed gets its lowest bit set, e.g. 4 becomes 5, before
		// updateChangedFlags.
		ELKScreen(modifier = modifier, onAction = onAction, parameters = parameters, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
