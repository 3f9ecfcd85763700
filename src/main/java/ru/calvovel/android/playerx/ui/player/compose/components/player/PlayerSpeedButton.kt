/*
 * Draws the player's playback-speed control as the current speed followed by a multiplier string,
 * in one clickable row. The speed is formatted by toIntOrFloat. The same conversion decides
 * whether the speed counts as normal, which picks a gray or primary tint shared by both texts.
 * Taps go to the supplied callback unless the control is disabled. The preview shows the normal
 * and a faster state side by side.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun PlayerSpeedButton(
    modifier: Modifier = Modifier,
    onOpenPlaybackSpeedDialogClicked: (() -> Unit),
    speed: Float, isDisabled: Boolean,
) {

    // The row's semantics use this title as its accessibility description, so screen readers hear
    // the title rather than just the number.
    val labelTalkback = stringResource(R.string.playback_speed_title)
    // The check is true only when toIntOrFloat returns the Int 1, so a speed that rounds to 1.0
    // counts as normal. Keying on speed recomputes the flag whenever a new speed arrives.
    val isSpeedNormal = remember(speed) { mutableStateOf(speed.toIntOrFloat() == 1) }
    // The row keeps one interaction source across recompositions, so its ripple state is not reset
    // on each redraw.
    val interactionSource = remember { MutableInteractionSource() }

    // Content Row
    Row(
        modifier = modifier
            .height(38.dp)
            .widthIn(min = 24.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = !isDisabled,
                onClick = onOpenPlaybackSpeedDialogClicked
            )
            .testTag("PLAYER_LAYOUT_PLAYER_SPEED_BTN_TAG")
            .semantics { contentDescription = labelTalkback },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {

        // Both texts read this one color, so the number and the multiplier always change tint
        // together.
        val color = if (isSpeedNormal.value) {
            MaterialTheme.colorScheme.getContentGray3()
        } else {
            MaterialTheme.colorScheme.getContentPrimary()
        }

        // Speed number
        Text(
            text = speed.toIntOrFloat().toString(),
            modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_SPEED_BTN_MAIN_TXT_TAG"),
            color = color,
            fontSize = 28.sp,
            style = LitresTextStyles.bodyL
        )

        // Multiplier
        Text(
            text = stringResource(R.string.multiplier),
            modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_SPEED_BTN_X_TXT_TAG"),
            color = color,
            fontSize = 28.sp,
            style = LitresTextStyles.bodyM,
        )
    }
}

/**
 * Renders a gray "1" and a primary-colored "1.5" for comparison.
 */
@Composable
@Preview
fun PlayerSpeedViewPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlayerSpeedButton(
            onOpenPlaybackSpeedDialogClicked = {
            },
            speed = 1f,
            isDisabled = false
        )

        PlayerSpeedButton(
            onOpenPlaybackSpeedDialogClicked = {
            },
            speed = 1.5f,
            isDisabled = false
        )
    }
}

// Whole number when the value rounded to one decimal has no fraction, otherwise the rounded value
fun Float.toIntOrFloat(): Number {
    // The Int/Float split below depends on comparing this rounded value, not the raw float.
    val rounded = round(1).toFloat()
    val whole = rounded.toInt()
    // The whole part of the rounded value is compared with it. For 2.0 both are 2, so the Int 2 is
    // returned and displays as "2" rather than "2.0". For 1.5 they differ (1.5 against 1), so 1.5
    // is returned.
    if (rounded == whole.toFloat()) {
        return whole
    }
    // This line is reached only when the rounded value keeps a fraction, so the result displays
    // with one decimal, for example "1.5".
    return round(1)
}
