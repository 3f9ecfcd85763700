/*
 * Composable modifier factory that adds a click handler with no visual indication. It keeps one
 * interaction source across recompositions and wraps its work in a replaceable group and, while
 * tracing is on, a trace section.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ClickableWithoutIndicatorModifier7(private val onClick: Function2<*, *, *>, private val viewModel: ELKBlock) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // Every path reaches endReplaceableGroup, so group start and end stay balanced for the
        // composer.
        composer.startReplaceableGroup(134775515)
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                changed,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)",
            )
        }
        // Remembered interaction source, kept across recompositions without a visible indication
        var interactionSource = composer.rememberedValue()
        // Empty means nothing is remembered at this slot yet, so only the first composition
        // creates and stores a source and later ones reuse it.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // With indication null no ripple is drawn, and clicks go to InvokeClickLambda with the
        // handler and view model.
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = InvokeClickLambda(onClick, viewModel),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
