/*
 * Shows a fixed-height, rounded "show all" pill made of a count label and a right arrow icon. The
 * whole pill is one click target that calls the caller's callback. The count is only formatted
 * into a plural-free string resource; this composable keeps no state beyond its remembered
 * interaction source. The preview wraps it in the app's preview theme so the color scheme
 * extensions and text styles resolve.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun FollowPersonItemMore(
    count: Int,
    onShowMoreClicked: () -> Unit
) {
    // Modifier order matters here. Clipping before the background and the clickable keeps both the
    // fill and the bounded ripple inside the 16dp corners. Padding after the clickable keeps the
    // horizontal insets inside the touch area.
    Row(
        modifier = Modifier
            .height(64.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colorScheme.getBackgroundAccentNew())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onShowMoreClicked
            )
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is passed as the format argument of the string resource; for example 5 fills
        // the resource's placeholder with 5.
        Text(
            text = stringResource(R.string.follows_all_count, count),
            color = MaterialTheme.colorScheme.getAccentBlueContent(),
            style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium)
        )
        // The icon has no content description, so accessibility services only announce the text
        // label beside it.
        Icon(
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.follows.feature.R.drawable.ic_all_follows_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getAccentBlueContent()
        )
    }
}

@Preview
@Composable
fun FollowPersonItemMorePreview() {
    PreviewLitresTheme {
        // Uses a sample count of 5 and a no-op click handler.
        FollowPersonItemMore(5,{})
    }
}
