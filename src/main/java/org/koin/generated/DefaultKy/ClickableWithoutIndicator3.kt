/*
 * Builds a composed Modifier that makes an element clickable with no visual indication and passes
 * the fixed indicator to onClick on each click. The body runs inside a group opened by
 * ComposeKeyHelper.startGroup and closed by endReplaceableGroup, with trace events around it only
 * while tracing is active. The interaction source is kept in the composer's remembered slot, so
 * the same instance is reused across recompositions.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@Suppress(names = [
    "UnusedReceiverParameter",
    "NAME_SHADOWING",
])
internal class ClickableWithoutIndicator3(
    private val onClick: kotlin.Function1<ClickAction2, kotlin.Unit>,
    private val indicator: ClickAction2,
) : kotlin.Function3<Modifier, Composer, kotlin.Int, Modifier> {
    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: kotlin.Int,
    ): Modifier {
        // opens the replaceable group that is closed before returning
        val dirty = ComposeKeyHelper.startGroup(changed, modifier, "\$this\$composed", composer, 134775515)
        if (isTraceInProgress()) {
            traceEventStart(
                134775515,
                dirty,
                -1,
                "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)",
            )
        }
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means nothing is remembered at this slot yet, so a source is created and
        // stored once; later compositions take the stored one.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val composed = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = {
                onClick.invoke(indicator)
            },
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Must pair with startGroup on every path; returning earlier would leave the group
        // unbalanced.
        composer.endReplaceableGroup()
        return composed
    }
}
