/*
 * Lays out a subscribe-style button label inside a row: an image of iconSize loaded from iconRes,
 * an 8 dp gap, then bold body text from textRes. Callers set the look through tint, applied as a
 * colour filter where null keeps the drawable's own colours, and through textColor.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun RowScope.SubscribeButtonContent(
    iconSize: Dp,
    iconRes: Int,
    tint: ColorFilter?,
    textRes: Int,
    textColor: Color,
) {
    // The image has no content description, so the text that follows is what accessibility
    // services read.
    Image(
        modifier = Modifier.size(iconSize),
        painter = painterResource(id = iconRes),
        contentDescription = null,
        colorFilter = tint,
    )
    LitresSpacer(8.dp)
    Text(
        text = stringResource(id = textRes),
        color = textColor,
        fontWeight = FontWeight.Bold,
        style = LitresTextStyles.bodyL,
    )
}
