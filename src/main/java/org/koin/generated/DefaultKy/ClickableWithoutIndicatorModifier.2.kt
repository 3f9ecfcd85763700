package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Тело composed-модификатора: клик без визуальной индикации нажатия.
 */
class ClickableWithoutIndicatorModifier(
        private val onConsume: ((Boolean) -> Unit)?,
        private val clickAction: ClickAction
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
            modifier: Modifier,
            composer: Composer,
            key: Int
    ): Modifier {
        // Every start needs a matching endReplaceableGroup on the same path. An early return
        // between them would unbalance the composer's group stack.
        composer.startReplaceableGroup(134775515)
        if (isTraceInProgress()) {
            traceEventStart(
                    134775515,
                    key,
                    -1,
                    "sid.sdk.ui.utils.extensions.clickableWithoutIndicator.<anonymous> (ModifierExtensions.kt:70)"
            )
        }
        // With invalid set to false, one MutableInteractionSource is created and then reused
        // across recompositions of this group.
        val interactionSource = composer.cache(invalid = false, ::MutableInteractionSource)

        // A null indication removes the visual press feedback. The click is still handled through
        // the supplied interaction source.
        val clickableModifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = ConsumeItemAction(onConsume, clickAction)
        )

        // isTraceInProgress is queried again here, so start and end tracing events stay paired
        // only if the tracing state does not change mid-call.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
