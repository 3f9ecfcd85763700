/*
 * Draws a notification strip: a row holding a decorative icon and a line of text on a
 * caller-chosen background with rounded corners. Icon tint, text colour and text style come from
 * the current theme, while the background colour is passed in by the caller. A preview function
 * renders one sample with a fixed icon and sample text.
 */
package ru.calvovel.android.design.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The caller's modifier comes first in the chain, so its size or outer padding lies outside the
 * coloured shape.
 */
@Composable
fun NotificationBlock(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    backgroundColor: Color,
) {
    // Background is applied before padding, so the 12dp-rounded colour fills the whole block and
    // the 8dp/12dp padding insets the content inside it; swapping them would leave the padding
    // uncoloured.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce only the text.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getContentOnSecondary()
        )
        // Keeps an 8dp gap between icon and text.
        LitresSpacer(width = 8.dp)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.capture,
        )
    }
}

/**
 * No theme wrapper is applied here, so colours come from whatever MaterialTheme the preview
 * composition provides.
 */
@Preview(showBackground = true)
@Composable
fun NotificationBlockPreview() {
    NotificationBlock(
        iconRes = R.drawable.ic_calendar,
        text = "Автор публикует новую главу примерно раз в неделю",
        backgroundColor = MaterialTheme.colorScheme.getBackgroundAccent()
    )
}
