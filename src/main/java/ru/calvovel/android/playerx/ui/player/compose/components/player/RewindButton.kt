/*
 * Draws a rewind control as a tappable box in which the direction icon and a number label are
 * stacked and centered, both tinted with the theme's primary content color. The caller passes the
 * number, the text style, whether taps are enabled and the tap handler, and the direction picks
 * the drawable. A preview renders a backward button labelled 30 at 48 dp.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playerx.R

/**
 * The modifier is applied to the icon, not the outer box, and radius sets only the size of the
 * ripple.
 */
@Composable
fun RewindButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    textStyle: TextStyle,
    rewindDirection: RewindDirection,
    contentDescription: String?,
    value: Int,
    radius: Dp = 24.dp,
    enabled: Boolean
) {
    // Remembered with no key, so the drawable is chosen on first composition and kept across
    // recompositions.
    val iconResId = remember {
        when (rewindDirection) {
            RewindDirection.BACKWARD -> R.drawable.ic_rewind_backward
            RewindDirection.FORWARD -> R.drawable.ic_rewind_forward
        }
    }

    // The box wraps the icon and text, so its clickable area follows the icon's size; an unbounded
    // ripple may draw beyond that area.
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = radius),
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so the number text is painted over it.
        Icon(
            imageVector = ImageVector.vectorResource(iconResId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
        // Shows value as plain digits, for example 30 becomes "30", shifted 2 dp down from the
        // center.
        Text(
            value.toString(),
            modifier = Modifier.offset(y = 2.dp),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = textStyle,
        )
    }
}

@Preview
@Composable
fun RewindButtonPreview() {
    PreviewLitresTheme(true) {
        // The empty content description leaves the icon without a spoken label here.
        RewindButton(
            contentDescription = "",
            value = 30,
            onClick = {},
            rewindDirection = RewindDirection.BACKWARD,
            textStyle = LitresTextStyles.subhead,
            modifier = Modifier.size(48.dp),
            enabled = true
        )
    }
}
