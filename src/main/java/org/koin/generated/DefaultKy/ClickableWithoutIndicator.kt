/*
 * Implements the body of a composed modifier as a function of the modifier, the composer and the
 * change flags. It remembers one interaction source across recompositions and attaches a click
 * handler with no visual indication. The work is wrapped in trace start and end calls, and a
 * replaceable group is closed before the new modifier is returned.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ClickableWithoutIndicator(@JvmField val onClick: () -> Unit, @JvmField val isVisible: (Any?, Any?) -> Any?, @JvmField val content: ELKOfferMedium): (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        val key = ComposeKeyHelper.getKey(changed, modifier, "\$this\$composed", composer, 134775515)
        if (isTraceInProgress()) {
            traceEventStart(134775515, key, -1, "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)")
        }
        // The source is created only on first composition, when the slot still holds
        // Composer.Empty, and is stored so that later recompositions reuse the same instance.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val modifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ReverseAnimationLambda(onClick, isVisible, content),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return modifier
    }

}
