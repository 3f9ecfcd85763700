/*
 * Draws the header of the sleep timer dialog: a 60dp row with the title text at the start and a
 * close icon at the end, with a divider below it. Tapping the icon calls the onDismissClicked
 * callback passed in, and the header keeps no state of its own beyond the remembered interaction
 * source. A preview function renders it with an empty callback.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun SleepTimerAppBar(onDismissClicked: () -> Unit) {
    // This 16dp outer padding applies to both the row and the divider. The row adds its own 16dp
    // inside it, so the title and icon sit 32dp in from each side while the divider sits 16dp in.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // SpaceBetween with fillMaxWidth pushes the title to the start and the icon to the end,
        // and both are centred vertically in the 60dp height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.player_view_choose_sleep_timer_dialog_title),
                style = LitresTextStyles.title3,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
            // Each click goes straight to onDismissClicked. The ripple is bounded with a 20dp
            // radius, and the remembered interaction source stays the same across recompositions.
            Icon(
                imageVector = Icons.Default.Close,
                tint = MaterialTheme.colorScheme.contentOnSecondary,
                contentDescription = stringResource(R.string.close_description),
                modifier = Modifier.clickable(
                    indication = ripple(bounded = true, radius = 20.dp),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onDismissClicked,
                ),
            )
        }
        // The divider is placed under the row inside the padded column, so it spans the width left
        // after the outer padding.
        HorizontalDivider(color = MaterialTheme.colorScheme.contentGray4)
    }
}

@Preview
@Composable
fun SleepTimerAppBarPreview() {
    SleepTimerAppBar(onDismissClicked = {})
}
