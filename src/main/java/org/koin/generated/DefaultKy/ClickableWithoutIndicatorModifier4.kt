/*
 * Adds a click handler that shows no press indication and, on each click, passes the stored chip
 * and true to onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.clickableWithoutIndicator(
    onClick: (ELKChip?, Boolean) -> Unit,
    callback: ELKChip? = null,
): Modifier = composed {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            onClick.invoke(callback, true)
        }
    )
}
