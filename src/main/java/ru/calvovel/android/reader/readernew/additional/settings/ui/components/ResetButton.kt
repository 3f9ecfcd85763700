/*
 * Draws a centered, full-width "reset all" action made of an icon and a label, both tinted with
 * the theme's blue content color. Any tap on the row calls onClick; the button keeps no state of
 * its own.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun ResetButton(
    onClick: () -> Unit
) {
    val localLitresReaderColors = LocalLitresReaderColors.current
    // The color is read once so that the icon and the text always share the same tint.
    val blueContentColor = localLitresReaderColors.blueContent

    // Because clickable comes before padding, the 14dp vertical padding is part of the touch
    // target. fillMaxWidth makes the whole width clickable, not just the centered content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                role = Role.Button,
                onClick = onClick
            )
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so it is decorative. The clickable row merges
        // its children's semantics, and the text becomes the button's spoken label.
        Icon(
            imageVector = ImageVector.vectorResource(
                id = R.drawable.ic_reader_settings_reset
            ),
            contentDescription = null,
            tint = blueContentColor
        )

        // This fixed 8dp gap separates the icon from the label.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.player_settings_reset_all),
            color = blueContentColor,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL
        )
    }
}
