/*
 * Compose helpers: one turns an int-backed colour source into a Color, the other makes an element
 * clickable with no ripple or press indication.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

internal fun IntValueSource.toColor(): Color {
    return Color(intValue)
}

/**
 * The interaction source is remembered, so it is kept across recompositions.
 */
internal fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = remember(onClick) { onClick },
    )
}
