/*
 * Makes content clickable with no visual indication, as a composed modifier. It remembers one
 * interaction source in the composition and forwards clicks to a callback built from the captured
 * click function, state and action.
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

class ClickableWithoutIndicatorModifier6(
    @JvmField val `$onClick`: Function2<*, *, *>,
    @JvmField val `$state`: ScreenState,
    @JvmField val `$action`: ClickAction2
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(`$this$composed`: Modifier, `$composer`: Composer, `$changed`: Int): Modifier {
        // opens the replaceable group of the composed modifier and yields the flags used for tracing
        val dirty = ComposedGroup.start(`$changed`, `$this$composed`, "\$this\$composed", `$composer`, 134775515)
        if (isTraceInProgress()) {
            traceEventStart(134775515, dirty, -1, "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)")
        }
        // The remembered value is Composer.Empty only on the first composition. Creating the
        // source just then keeps the same instance across recompositions, so the clickable's
        // interaction state is not reset.
        var interactionSource = `$composer`.rememberedValue()
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            `$composer`.updateRememberedValue(interactionSource)
        }
        val thisResult = `$this$composed`.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = InvokeCallbackLambda(`$onClick`, `$state`, `$action`)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the replaceable group opened by ComposedGroup.start. The start and end must pair,
        // or the composer's group structure is corrupted.
        `$composer`.endReplaceableGroup()
        return thisResult
    }
}
