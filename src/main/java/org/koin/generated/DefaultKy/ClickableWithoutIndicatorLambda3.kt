/*
 * Builds a composed modifier that makes an element clickable with no visual indication and sends
 * each click to ElkActionRunner with the captured handler, item and action. The replaceable group
 * opened at the start must be closed before returning, and the interaction source is kept across
 * recompositions.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ClickableWithoutIndicatorLambda3(
    private val handleAction: Function2<ELKInfoCard, ClickAction?, Unit>?,
    private val `$item`: ELKInfoCard,
    private val `$action`: ClickAction?
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        `$this$composed`: Modifier,
        `$composer`: Composer,
        `$changed`: Int
    ): Modifier {
        `$composer`.startReplaceableGroup(134775515)
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                `$changed`,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)"
            )
        }
        // On first composition rememberedValue returns Composer.Empty, so a new source is created
        // and stored; later recompositions get the same instance back instead of a fresh one each
        // time.
        var interactionSource = `$composer`.rememberedValue()
        if (interactionSource === Composer.Companion.Empty) {
            interactionSource = MutableInteractionSource()
            `$composer`.updateRememberedValue(interactionSource)
        }
        val result = `$this$composed`.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ElkActionRunner(this.handleAction, `$item`, `$action`)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        `$composer`.endReplaceableGroup()
        return result
    }
}
