/*
 * Composed-modifier body that adds a click handler with no visual indication. On each call it
 * opens a group through ComposeKeyHelper.startGroup and keeps one remembered
 * MutableInteractionSource. It then wraps the modifier in clickable, with indication null and a
 * ClickWithoutIndicatorAction built from the four constructor values. Finally it ends the
 * replaceable group, and the trace start and end calls stay paired around this work.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ClickableWithoutIndicatorModifier5(
    private val onClick: Function2<Composer, Int, Unit>?,
    private val stateHolder: ElkColors?,
    private val config: ClickAction2?,
    private val enabledState: MutableState<Boolean>
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        val dirty = ComposeKeyHelper.startGroup(
            changed,
            modifier,
            "\$this\$composed",
            composer,
            134775515
        )
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                dirty,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)"
            )
        }
        // On first composition rememberedValue returns Composer.Empty, so the source is created
        // and stored there, and recompositions get the same instance back.
        var interactionSource = composer.rememberedValue()
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // The cast holds because this slot only ever receives the source stored above.
        val clickableWithoutIndicator = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ClickWithoutIndicatorAction(onClick, stateHolder, config, enabledState)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // This ends the replaceable group before the built modifier is returned, and it must be
        // reached on every return path.
        composer.endReplaceableGroup()
        return clickableWithoutIndicator
    }

}
