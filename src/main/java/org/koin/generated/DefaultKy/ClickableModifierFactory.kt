/*
 * Builds, inside a composed modifier, a clickable modifier that draws no press indication. Each
 * invocation opens a replaceable group through ComposedGroupStarter and remembers one
 * MutableInteractionSource in the composer's slot table. It then wraps the stored onClick,
 * interaction and clickHandler into a ClickableLambda used as the click callback, and closes the
 * group before returning. Trace start and end calls bracket this work only while a trace is
 * running.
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

internal class ClickableModifierFactory(
    private val onClick: (Any?, Any?) -> Any?,
    private val interaction: ElkColors,
    private val clickHandler: ClickAction2,
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Opens the replaceable group that is closed at the end of this function.
        val changedFlags = ComposedGroupStarter.start(
            changed,
            modifier,
            "\$this\$composed",
            composer,
            134775515
        )
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                changedFlags,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)"
            )
        }
        // The first composition at this position finds Composer.Empty and stores a new interaction
        // source. Later recompositions get the same instance back, so press state survives
        // recomposition.
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            rememberedValue =
                MutableInteractionSource()
            composer.updateRememberedValue(rememberedValue)
        }
        // Passing indication = null means no ripple or other visual press feedback is drawn, while
        // clicks still reach the ClickableLambda.
        val result = modifier.clickable(
            interactionSource = rememberedValue as MutableInteractionSource,
            indication = null,
            onClick = ClickableLambda(
                onClick,
                interaction,
                clickHandler
            ),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Returning without this call would leave the composer's group stack unbalanced. It runs
        // after traceEventEnd so the trace section closes inside the group.
        composer.endReplaceableGroup()
        return result
    }
}
