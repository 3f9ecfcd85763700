/*
 * Draws a Material 3 icon that works as a click target with an unbounded ripple, and tags it for
 * UI tests.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun ClickableIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    contentDescription: String?,
    tint: Color,
    rippleRadius: Dp = 16.dp,
    rippleColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so clickable and the ripple keep sharing one interaction source across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // With bounded = false the ripple can spread past the icon, up to rippleRadius. The disabled
    // state turns off both clicks and ripple, and the test tag goes after any caller modifiers.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = rippleRadius,
                color = rippleColor
            ),
            enabled = enabled,
            onClick = onClick
        ).testTag("CLICKABLE_ICONROOT_TAG"),
        tint = tint
    )
}
