/*
 * Draws a 104 dp wide tile made of a 60 dp rounded square and a centered caption below it. The
 * square holds the caller's icon above a one-line value in the caller's color. Only the square
 * takes clicks, so the caption sits outside the touch area. The caption always uses the theme's
 * gray content color.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun OneClickActionTile(
    value: String,
    color: Color,
    caption: String,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.width(104.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background and clickable modifiers, so both the fill and the
        // press ripple follow the 16 dp rounded corners instead of a plain square.
        Column(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.buttonSecondaryBackground)
                .clickable(
                    onClick = onClick,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            icon()
            LitresSpacer(2.dp)
            // The value is limited to one line with an ellipsis because the fixed 60 dp square
            // cannot grow to fit longer text.
            Text(
                text = value,
                color = color,
                style = LitresTextStyles.capture,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        LitresSpacer(8.dp)
        // The caption has no line limit, so long text wraps inside the 104 dp width and makes the
        // whole tile taller.
        Text(
            text = caption,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentGray1,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.capture
        )
    }
}
