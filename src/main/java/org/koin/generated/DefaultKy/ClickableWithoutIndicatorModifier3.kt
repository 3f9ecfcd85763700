/*
 * Adds a Modifier extension that makes an element clickable with no ripple or other click
 * indication, and passes the given widget and action to the handler on each click.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the element clickable without showing a click indication.
 */
public fun Modifier.clickableWithoutIndicator(
    clickHandler: (ElkWidgetInfo, ClickAction?) -> Unit,
    widget: ElkWidgetInfo,
    action: ClickAction?,
): Modifier = composed {
    // The interaction source is remembered inside composed, so each place the modifier is used
    // keeps one instance across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = true,
        onClickLabel = null,
        onClick = {
            clickHandler(
                widget,
                action
            )
        },
        role = null,
    )
}
