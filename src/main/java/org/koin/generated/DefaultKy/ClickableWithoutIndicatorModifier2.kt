/*
 * Makes the modifier clickable with no visual press indication, sending each click through a
 * ClickHandler built from onClick and clickState.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.ClickableWithoutIndicatorModifier2(onClick: (Any?) -> Unit, clickState: ClickAction2): Modifier {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = ClickHandler(onClick, clickState)
    )
}
