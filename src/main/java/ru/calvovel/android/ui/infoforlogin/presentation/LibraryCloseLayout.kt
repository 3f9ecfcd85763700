/*
 * Renders one horizontal row with a library icon, a label and a secondary button, all tied to a
 * single click callback. The whole row and the button both call the same onClick, so a tap
 * anywhere in the row does the same thing as pressing the button.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.R
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun LibraryCloseLayout(
    onClick: () -> Unit
) {
    // The full-width row is clickable, so its touch area spans the whole width and not just the
    // button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null content description marks the icon as decorative, and the label next to it
        // carries the meaning.
        Icon(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                ),
            imageVector = ImageVector.vectorResource(
                id = R.drawable.icon_library_24
            ),
            contentDescription = null
        )

        // Weight 1F gives the label all the width left after the icon and the button. This pushes
        // the button to the row's end, so a long label wraps rather than squeezing the button.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1F),
            text = stringResource(id = ru.calvovel.android.audio.R.string.library_label),
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.capture,
            color = MaterialTheme.colorScheme.onSurface
        )

        // The 132dp width cap keeps a long caption from crowding out the label.
        LitresButton(
            modifier = Modifier
                .padding(8.dp)
                .widthIn(max = 132.dp),
            text = stringResource(id = ru.calvovel.android.audio.R.string.attach_socnet),
            type = ButtonType.Secondary,
            onClick = { onClick() }
        )
    }
}
