package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.strings.R as StringsR

/**
 * Player controls row
 * Contains chapters seek buttons, timed seek buttons and play-pause button
 *
 * Will show different ui for big screen or small screen using [Context.displayBreakpoint] helper
 *
 * @param modifier custom modifier, can be used for custom size, position, etc
 * @param forwardSeekSeconds value of forward seek in seconds, display how many seconds time will be added
 * @param backSeekSeconds value of back seek in seconds, display how many seconds time will be subtract
 * @param onSeekForwardIncremental seek click callback for forward playback
 * @param onSeekBackIncremental seek click callback for back playback
 * @param onSeekNextChapter next chapter click callback
 * @param onSeekPrevChapter prev chapter click callback
 * @param onPlayPauseClicked play pause click callback
 * @param playerPauseState state with current state of player
 * @param isFirstChapter true if current chapter is the first
 * @param isLastChapter true if current chapter is the last
 */
@Composable
fun PlayerControlsView(
    modifier: Modifier = Modifier,
    onSeekForwardIncremental: () -> Unit,
    onSeekBackIncremental: () -> Unit,
    onSeekNextChapter: () -> Unit,
    onSeekPrevChapter: () -> Unit,
    onPlayPauseClicked: (PlayPauseState, essence: PlayerClickSource) -> Unit,
    playerPauseState: State<PlayPauseState>,
    isFirstChapter: Boolean,
    isLastChapter: Boolean,
    forwardSeekSeconds: Int,
    backSeekSeconds: Int
) {
    // The context is read from the composition so that displayBreakpoint reflects the current
    // configuration, for example after a rotation or a window resize.
    val context = LocalContext.current
    // SpaceBetween spreads the five fixed-size controls (28, 52, 80, 52 and 28dp, 240dp in total)
    // across the width left after the 16dp side padding. With the 350dp phone cap that leaves
    // 318dp, so there are 78dp of free space, about 19.5dp between neighbours.
    Row(
        modifier = modifier
            .testTag("PLAYER_LAYOUT_PLAYER_CONTROLS_VIEW_TAG")
            .widthIn(
                max = if (context.displayBreakpoint == DisplayBreakpoint.PHONE) {
                    350.dp
                } else {
                    440.dp
                }
            )
            .fillMaxWidth()
            .height(84.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // prev chapter button
        ClickableIcon(
            modifier = Modifier
                .size(28.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_seek_back_chapter),
            contentDescription = stringResource(id = StringsR.string.prev_chapter_content_description),
            tint = MaterialTheme.colorScheme.contentPrimary,
            enabled = !isFirstChapter,
            onClick = onSeekPrevChapter
        )

        // backward button
        RewindButton(
            modifier = Modifier
                .size(52.dp)
                .testTag("PLAYER_LAYOUT_SEEK_BACK_TAG"),
            onClick = onSeekBackIncremental,
            textStyle = LitresTextStyles.bodyL,
            contentDescription = stringResource(id = StringsR.string.seek_15_sec_backward_content_description),
            rewindDirection = RewindDirection.BACKWARD,
            enabled = true,
            value = backSeekSeconds
        )

        // play - pause button
        PlayPauseButton(
            modifier = Modifier
                .testTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG")
                .size(80.dp),
            onPlayPauseClicked = onPlayPauseClicked,
            playerPauseState = playerPauseState,
            false
        )

        // forward button
        RewindButton(
            modifier = Modifier
                .size(52.dp)
                .testTag("PLAYER_LAYOUT_SEEK_FORWARD_TAG"),
            onClick = onSeekForwardIncremental,
            textStyle = LitresTextStyles.bodyL,
            contentDescription = stringResource(id = StringsR.string.seek_forward_content_description),
            rewindDirection = RewindDirection.FORWARD,
            value = forwardSeekSeconds,
            enabled = true
        )

        // next chapter button
        ClickableIcon(
            modifier = Modifier
                .size(28.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_seek_forward_chapter),
            contentDescription = stringResource(id = StringsR.string.next_chapter_content_description),
            tint = if (!isLastChapter) {
                MaterialTheme.colorScheme.contentPrimary
            } else {
                MaterialTheme.colorScheme.contentGray4
            },
            enabled = !isLastChapter,
            onClick = onSeekNextChapter
        )
    }
}

/**
 * The preview uses a middle chapter with 15-second seeks, so every control renders enabled.
 */
@Preview
@Composable
fun PlayerControlsViewPreview() {
    PreviewLitresTheme {
        PlayerControlsView(
            onSeekForwardIncremental = { },
            onSeekBackIncremental = {},
            onSeekNextChapter = {},
            onSeekPrevChapter = {},
            onPlayPauseClicked = { _, _ -> },
            playerPauseState = remember {
                mutableStateOf(
                    PlayPauseState.PLAY
                )
            },
            isFirstChapter = false,
            isLastChapter = false,
            forwardSeekSeconds = 15,
            backSeekSeconds = 15
        )
    }
}
