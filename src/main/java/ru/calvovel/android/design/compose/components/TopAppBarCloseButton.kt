/*
 * Draws a close icon button for a top app bar row, or nothing when onClose is null. The button
 * carries a fixed test tag for UI tests and a localized content description from the strings
 * module. Its vector icon is tinted with iconColor.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import ru.calvovel.android.design.R

@Composable
private fun RowScope.TopAppBarCloseButton(
    iconColor: Color,
    onClose: (() -> Unit)?,
) {
    // A null callback means there is no close action, so the button is left out entirely rather
    // than shown disabled.
    onClose?.let {
        IconButton(
            onClick = it,
            modifier = Modifier.testTag(tag = "TOP_APP_BAR_CLOSE_BTN_TAG"),
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.close_24),
                    contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.close_action_desc),
                    tint = iconColor,
                )
            },
        )
    }
}
