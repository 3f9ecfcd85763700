/*
 * Lays out one row of player controls: a driver-mode icon at the start on phones only, then the
 * sleep-timer and playback-speed buttons pushed to the end. The caller owns all state, and the row
 * only forwards the three click callbacks and passes the timer and speed values down to
 * PlayerTimerButton and PlayerSpeedButton. Both the maximum width and whether the driver icon
 * appears depend on the display breakpoint read from the current context.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.playerx.R
import ru.calvovel.android.strings.R.string as strings

/**
 * Nothing is remembered here, so every change to isTimerActive, playbackSpeed or isTimerDisabled
 * must come from the caller through recomposition.
 */
@Composable
internal fun PlayerTimerAndSpeedControlView(
    modifier: Modifier = Modifier,
    onOpenPlaybackSpeedDialogClicked: () -> Unit,
    onPlayerTimerButtonClicked: () -> Unit,
    onDriverModeButtonClicked: () -> Unit,
    isTimerActive: Boolean,
    playbackSpeed: Float,
    isTimerDisabled: Boolean,
) {

    val context = LocalContext.current
    // Upper bound for the row's width is 350dp on the PHONE breakpoint and 440dp on any other. The
    // breakpoint is read again below to decide on the driver icon.
    val buttonsWidth = if (
        context.getDisplayBreakpoint() == DisplayBreakpoint.PHONE
    ) 350.dp else 440.dp
    // widthIn comes before fillMaxWidth so the fill is clamped. In a 500dp-wide parent on a phone
    // the row is 350dp wide, and the 16dp side padding, applied inside the fixed 62dp height,
    // leaves 318dp for the icons.
    Row(
        modifier = modifier
            .widthIn(max = buttonsWidth)
            .fillMaxWidth()
            .height(62.dp)
            .padding(
                horizontal = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The driver mode button is shown on phones only
        if (context.getDisplayBreakpoint() == DisplayBreakpoint.PHONE) {
            ClickableIcon(
                modifier = Modifier
                    .size(32.dp)
                    .testTag("PLAYER_LAYOUT_PLAYER_DRIVER_MODE_TAG"),
                imageVector = ImageVector.vectorResource(R.drawable.ic_driver_mode),
                contentDescription = stringResource(strings.player_driver_mode),
                tint = getContentGray1(MaterialTheme.colorScheme),
                onClick = onDriverModeButtonClicked
            )
        }
        // This weighted spacer takes all leftover width and pushes the timer and speed buttons to
        // the end. Without the driver icon, it fills the start of the row on its own.
        Spacer(modifier = Modifier.weight(1f))
        PlayerTimerButton(
            onPlayerTimerButtonClicked = onPlayerTimerButtonClicked,
            isTimerActive = isTimerActive,
            isTimerDisabled = isTimerDisabled
        )
        LitresSpacer(32.dp)
        // The speed button's isDisabled receives isTimerDisabled, so the one flag is passed to
        // both buttons.
        PlayerSpeedButton(
            onOpenPlaybackSpeedDialogClicked = onOpenPlaybackSpeedDialogClicked,
            speed = playbackSpeed,
            isDisabled = isTimerDisabled
        )
    }
}

@Composable
@Preview
fun PlayerTimerAndSpeedControlViewPreview() {
    // Renders an active timer and a playback speed of 2.5, with no-op callbacks.
    PlayerTimerAndSpeedControlView(
        onOpenPlaybackSpeedDialogClicked = {},
        onPlayerTimerButtonClicked = {},
        onDriverModeButtonClicked = {},
        isTimerActive = true,
        playbackSpeed = 2.5f,
        isTimerDisabled = false
    )
}
