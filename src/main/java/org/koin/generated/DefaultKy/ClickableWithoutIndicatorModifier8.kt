/*
 * Builds a clickable modifier that shows no press indication. Clicks go to a
 * BooleanCallbackInvoker made from the content, handler, source and pressed state held by this
 * class.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableWithoutIndicatorModifier8(
    private val content: Function2<*, *, *>,
    private val handler: InfoCardLongData,
    private val source: ClickAction2,
    private val pressed: MutableState<Boolean>
) {
    /**
     * The interaction source is remembered, so it stays the same across recompositions at this
     * call site. Passing indication = null turns off the visual press feedback.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = BooleanCallbackInvoker(content, handler, source, pressed))
}
