/*
 * Builds the body of a composed modifier that makes an element clickable without any visual
 * indication. Inside a group opened by ComposeGroupHelper, it keeps one MutableInteractionSource
 * across recompositions and attaches a clickable with a null indication. The click runs a
 * ClickableWithoutIndicatorClick built from the stored onClick, content and handler; the group is
 * then closed and the new modifier returned.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

public class ClickableWithoutIndicator2(
    public val onClick: () -> Unit,
    public val content: @Composable () -> Unit,
    public val handler: ActionContentState
) : Function3<Modifier, Composer, Int, Modifier> {
    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        `$changed`: Int
    ): Modifier {
        // Opens the replaceable group of the composed modifier
        val `tmp0_group` = ComposeGroupHelper.startComposedGroup(`$changed`, modifier, "\$this\$composed", composer, 134775515)
        // Trace start and trace end are both gated on tracing being active, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(134775515, `tmp0_group`, -1, "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)")
        }
        // On first composition the slot holds Composer.Empty, so a new source is created and
        // stored; later recompositions get the same instance back and press state survives.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val modifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ClickableWithoutIndicatorClick(onClick, content, handler)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group opened by startComposedGroup; the two must stay paired or the
        // composer's group structure breaks.
        composer.endReplaceableGroup()
        return modifier
    }
}
