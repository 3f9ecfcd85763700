/*
 * Makes a modifier clickable without any visual indication, reusing one remembered interaction
 * source across recompositions. Each click is handed to an UpdateScopeLambda built from the stored
 * block, hotKey and clickAction. Trace start and end only run while tracing is active.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ClickableWithoutIndicatorLambda(
	val block: Function2<*, *, *>,
	val hotKey: HotKey,
	val clickAction: ClickAction2,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
	override fun invoke(modifier: Modifier, composer: Composer, changedArg: Int): Modifier {
		val changed = ComposedModifierGroups.start(changedArg, modifier, "\$this\$composed", composer, 134775515)
		if (isTraceInProgress()) {
			traceEventStart(134775515, changed, -1, "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)")
		}
		// On first composition the slot holds Composer.Empty, so a new source is created and
		// stored. Later recompositions get the same instance back.
		var interactionSource = composer.rememberedValue()
		if (interactionSource == Composer.Empty) {
			interactionSource = MutableInteractionSource()
			composer.updateRememberedValue(interactionSource)
		}
		// Passing a null indication means pressing shows no ripple or highlight.
		val result = modifier.clickable(
			interactionSource = interactionSource as MutableInteractionSource,
			indication = null,
			onClick = UpdateScopeLambda(block, hotKey, clickAction),
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
		// This call must come after tracing ends and before returning.
		composer.endReplaceableGroup()
		return result
	}
}
