/*
 * Builds a Compose modifier that makes an element clickable without any visual indication. The
 * composed body opens a group, keeps one MutableInteractionSource in the composition, and applies
 * clickable with a null indication. The click is handled by ClickWithoutIndicatorAction, which
 * wraps the three captured handlers. It then closes the group, and the tracing calls are paired
 * around the body when a trace is in progress.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class ClickableWithoutIndicatorModifier(
    private val onClick: () -> Unit,
    private val onClickAction: ((ActionType, BottomDotsIndicator) -> Unit),
    private val interactionHandler: ActionContentState
) : (Modifier, Composer, Int) -> Modifier {

    // Body of the composed modifier: a clickable without any indication, remembering its interaction source
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): Modifier {
        // Returns the changed flags that are used for the trace. The group it opens must be closed
        // by endReplaceableGroup before the method returns.
        val changed = ComposedModifierGroup.start(p3, p1, "\$this\$composed", p2, 134775515)
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                changed,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)"
            )
        }

        var interactionSource = p2.rememberedValue()
        // Composer.Empty means nothing is remembered yet. The source is created once and stored,
        // so later recompositions reuse the same instance.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            p2.updateRememberedValue(interactionSource)
        }

        val modifier = p1.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ClickWithoutIndicatorAction(onClick, onClickAction, interactionHandler)
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
        p2.endReplaceableGroup()
        return modifier
    }
}
