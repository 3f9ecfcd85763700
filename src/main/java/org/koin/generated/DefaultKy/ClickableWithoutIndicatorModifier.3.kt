package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A modifier that makes a composable clickable without showing ripple effects.
 *
 * The click is handled with no indication at all.
 *
 * @property onClick The callback to invoke when the element is clicked.
 */
class ClickableWithoutIndicatorModifier(private val onClick: () -> Unit) {

    /**
     * Applies the clickable behavior to this modifier.
     *
     * @return A modifier with clickable behavior but no visual effects.
     */
    @Composable
    fun Modifier.applyTo(): Modifier  {
        // Remembered, so recomposition reuses one interaction source instead of creating a new one
        // each time.
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication removes the ripple; clicks still reach onClick.
        return this.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}
