/*
 * Draws a tappable country flag from a drawable resource, framed by a thin gray border with
 * slightly rounded corners.
 */
package ru.calvovel.android.auth.presentation.phone

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray5

/**
 * The caller may pass its own interaction source to observe presses; otherwise one is remembered,
 * so it survives recomposition.
 */
@Composable
internal fun FlagImage(
    @DrawableRes resId: Int,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Modifier order matters here: the border is drawn on the outer bounds, the 1 dp padding keeps
    // the image inside it, and the click target lies within that padding; a null indication means
    // no ripple on tap.
    Image(
        modifier = Modifier
            .border(
                1.dp,
                MaterialTheme.colorScheme.contentGray5,
                RoundedCornerShape(2.dp)
            )
            .padding(1.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        painter = painterResource(resId),
        contentDescription = "flag image"
    )
}
