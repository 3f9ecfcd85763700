/*
 * Shows a fixed set of playback speeds as a centred horizontal row of outlined buttons. Tapping a
 * button passes its speed to the caller. The caller owns the selected value and passes it back as
 * currentSpeed, which decides the highlighted button. Nothing here stores a selection itself.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playerx.ui.player.compose.components.player.toIntOrFloat
import ru.calvovel.android.strings.R

@Composable
fun PlayerPlaybackSpeedButtonsView(
    onSelectPlaybackSpeed: (speed: Float) -> Unit,
    currentSpeed: Float
) {
    // The five speeds survive recomposition and saved-state restore, and their order here is the
    // order on screen.
    val speeds = rememberSaveable {
        listOf(1f, 1.2f, 1.5f, 1.7f, 2f)
    }

    // The 80dp height minus 16dp of padding top and bottom leaves 48dp for the buttons, which are
    // centred both ways.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(vertical = 16.dp)
            .testTag("PLAYER_PLAYBACK_SPEED_VIEW_BTN_LIST_TAG"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each speed value is its own key, so the list values must stay distinct. Selection uses
        // exact Float equality, so a currentSpeed of 1.25f highlights no button.
        items(items = speeds, key = { it }) { speed ->
            SpeedButton(
                modifier = Modifier,
                speed = speed,
                onSelectPlaybackSpeed = onSelectPlaybackSpeed,
                selected = currentSpeed == speed,
            )
        }
    }
}

@Composable
internal fun SpeedButton(
    modifier: Modifier = Modifier,
    speed: Float,
    onSelectPlaybackSpeed: (speed: Float) -> Unit,
    selected: Boolean
) {
    // A selected button gets a filled primary background and no border. An unselected one is
    // transparent with a 2dp gray border. The caller's modifier is chained after the fixed 92dp
    // width and the test tag.
    OutlinedButton(
        onClick = { onSelectPlaybackSpeed(speed) },
        modifier = Modifier
            .width(92.dp)
            .testTag("PLAYER_PLAYBACK_SPEED_VIEW_BTN_TAG")
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected)
                MaterialTheme.colorScheme.contentPrimary
            else LitresColors.Transparent,
        ),
        border = if (selected) null
        else BorderStroke(2.dp, MaterialTheme.colorScheme.contentGray4),
    ) {
        // The label is the toIntOrFloat result followed directly by the multiplier string, with no
        // separator. Its colour switches with the selection to stay readable on either background.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PLAYER_PLAYBACK_SPEED_VIEW_BTN_TEXT_TAG"),
            text = "${speed.toIntOrFloat()}${stringResource(id = R.string.multiplier)}",
            color = if (selected) MaterialTheme.colorScheme.contentGray5
                else MaterialTheme.colorScheme.contentGray2,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * A currentSpeed of 1.3f is not in the list, so this preview shows every button unselected.
 */
@Preview
@Composable
fun PlayerPlaybackSpeedButtonsViewPreview() {
    PlayerPlaybackSpeedButtonsView(
        currentSpeed = 1.3f,
        onSelectPlaybackSpeed = {}
    )
}

@Preview
@Composable
fun SpeedButtonPreview() {
    // This preview wraps the button in PreviewLitresTheme, while the row preview above renders
    // without a theme wrapper.
    PreviewLitresTheme(false) {
        SpeedButton(
            modifier = Modifier,
            speed = 1.5f,
            onSelectPlaybackSpeed = {},
            selected = false
        )
    }
}
