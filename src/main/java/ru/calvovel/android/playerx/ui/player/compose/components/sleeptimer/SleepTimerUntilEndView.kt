/*
 * Draws a full-width row with a text label on the left and a Material 3 switch on the right,
 * vertically centred. The switch keeps no state of its own. The caller passes checked and receives
 * each toggle through onCheckedChanged, so the caller must feed the new value back in for the
 * switch to move. A preview function renders the row switched on.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getButtonPrimaryBackground
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun SleepTimerUntilEndView(
    modifier: Modifier = Modifier,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean
) {
    // SpaceBetween pushes the label and the switch to opposite edges, and the 32.dp horizontal
    // padding insets both from the screen edge.
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As the only weighted child, the label takes whatever width remains after the spacer and
        // switch are measured, and long text is clipped rather than ellipsized.
        Text(
            modifier = Modifier.weight(7f),
            text = stringResource(id = R.string.player_sleep_timer_untill_end_chapter),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            overflow = TextOverflow.Clip
        )
        LitresSpacer(4.dp)
        // The checked track uses the accent colour at alpha 0.5f, so it looks lighter than the
        // solid thumb.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.getButtonPrimaryBackground(),
                checkedTrackColor = MaterialTheme.colorScheme.getAccentBlueContent().copy(alpha = 0.5f),
                uncheckedThumbColor = MaterialTheme.colorScheme.getContentOnAccent(),
                uncheckedTrackColor = MaterialTheme.colorScheme.getContentGray4(),
            )
        )
    }
}

@Preview
@Composable
fun SleepTimerUntilEndViewPreview() {
    // The no-op callback never changes checked, so the preview stays switched on.
    SleepTimerUntilEndView(onCheckedChanged = {}, checked = true)
}
