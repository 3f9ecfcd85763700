/*
 * Draws the sleep-timer control as a vertical stack: a clickable timer icon and, while the timer
 * runs, a dot beneath it. Both the icon tint and the dot follow isTimerActive, while
 * isTimerDisabled only sets whether the icon is enabled. Clicks go straight to the caller's
 * callback.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.playerx.R
import ru.calvovel.android.strings.R.string as strings

@Composable
internal fun PlayerTimerButton(
    onPlayerTimerButtonClicked: () -> Unit,
    isTimerActive: Boolean,
    isTimerDisabled: Boolean,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // An active timer uses the primary content color and an inactive one uses the third gray
        // shade, so the icon's color signals state alongside the dot.
        val primaryGray = if (isTimerActive) getContentPrimary(MaterialTheme.colorScheme) else getContentGray3(
            MaterialTheme.colorScheme
        )

        // enabled is the inverse of isTimerDisabled. The tint is chosen separately, from
        // isTimerActive alone.
        ClickableIcon(
            modifier = Modifier
                .testTag("PLAYER_LAYOUT_PLAYER_TIMER_BTN_TAG"),
            imageVector = ImageVector.vectorResource(R.drawable.ic_player_timer),
            contentDescription = stringResource(strings.player_control_sleep_timer),
            tint = primaryGray,
            enabled = !isTimerDisabled,
            onClick = onPlayerTimerButtonClicked
        )
        // Dot under the icon marks a running sleep timer
        if (isTimerActive) {
            // Adding the dot makes the Column taller. Inside the 62dp row, which centers its
            // children vertically, the timer icon therefore sits higher while the timer runs.
            Icon(
                ImageVector.vectorResource(R.drawable.ic_dot),
                contentDescription = stringResource(strings.player_control_sleep_timer),
                tint = getContentPrimary(MaterialTheme.colorScheme)
            )
        }
    }
}

@Composable
@Preview
fun PlayerTimerButtonPreview() {
    PreviewLitresTheme {
        // This preview wraps the button in PreviewLitresTheme with the timer running, so both the
        // primary tint and the dot appear.
        PlayerTimerButton(
            onPlayerTimerButtonClicked = {

            },
            isTimerActive = true,
            isTimerDisabled = false
        )
    }
}
