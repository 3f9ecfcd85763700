/*
 * Draws a round play/pause button whose content and clickability follow one shared PlayPauseState
 * value. The button changes no state itself: a tap passes the shown state and a click source (Car
 * or Main, picked by isCar) to the caller. While buffering, the button is disabled and a spinner
 * replaces the icon.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

@Composable
fun PlayPauseButton(
    modifier: Modifier = Modifier,
    onPlayPauseClicked: (PlayPauseState, PlayerClickSource) -> Unit,
    playerPauseState: State<PlayPauseState>,
    isCar: Boolean
) {
    // Reading value during composition makes the button recompose on each change, and the click
    // lambda captures the state shown at that moment.
    val state = playerPauseState.value

    // Only BUFFERING disables the button; PLAY, PAUSE and STOPPED stay clickable.
    val enabled = state != PlayPauseState.BUFFERING

    // The disabled container colour equals the normal one, so the circle looks the same while
    // buffering and only its content changes.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.contentPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.contentPrimary
    )

    Button(
        onClick = {
            if (state != PlayPauseState.BUFFERING) {
                // The callback gets the current state, not the wanted one: a tap while PLAY (pause
                // icon shown) passes PLAY, and the caller works out the action.
                onPlayPauseClicked.invoke(state, if (isCar) PlayerClickSource.Car else PlayerClickSource.Main)
            }
            // creates an unbounded ripple indication; the result is not used
            ripple(bounded = false)
        },
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = colors
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                // PLAY means playback is running, so the pause icon is offered; each test tag
                // names the icon, not the state.
                PlayPauseState.PLAY -> {
                    Icon(
                        modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PAUSE_BTN_TAG"),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_pause_new),
                        tint = MaterialTheme.colorScheme.backgroundAccentNew,
                        contentDescription = stringResource(ru.calvovel.android.strings.R.string.play_pause_content_description)
                    )
                }

                // PAUSE and STOPPED share the play icon, which the 8 dp start padding shifts right
                // inside the centred box.
                PlayPauseState.PAUSE,
                PlayPauseState.STOPPED -> {
                    Icon(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_BTN_TAG"),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_play_new),
                        tint = MaterialTheme.colorScheme.backgroundAccentNew,
                        contentDescription = stringResource(ru.calvovel.android.strings.R.string.play_pause_content_description)
                    )
                }

                // The spinner shows only while the button is disabled, so it cannot be tapped.
                PlayPauseState.BUFFERING -> {
                    LitresSpinner(
                        Modifier.testTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PROGRESS_BTN_TAG"),
                        SpinnerSize.S
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PlayPauseButtonPreview() {
    PreviewLitresTheme(true) {
        // The remembered holder is never changed and the callback does nothing, so the preview
        // always shows the pause icon.
        PlayPauseButton(
            onPlayPauseClicked = { _, _ -> },
            playerPauseState = remember { mutableStateOf(PlayPauseState.PLAY) },
            isCar = false
        )
    }
}
