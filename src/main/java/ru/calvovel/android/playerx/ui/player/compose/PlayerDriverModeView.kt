/*
 * Shows a full-screen driver-mode player inside a modal bottom sheet, for as long as the caller
 * passes isVisible as true. PlayerDriverModeView owns the sheet state and the close callback, and
 * hands the book data, both player State holders and PlayerCallbacks down to DriverModeLayout.
 * DriverModeLayout reads PlayerMutableData for the remaining-time text and the progress bar. User
 * actions go back out through PlayerCallbacks: play/pause, seeking with PlayerClickSource.Car, and
 * closing. The preview feeds DriverModeLayout constant states and no-op callbacks.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayPauseButton
import ru.calvovel.android.playerx.ui.player.compose.components.player.RewindButton
import ru.calvovel.android.playerx.ui.player.compose.components.player.RewindDirection
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import ru.calvovel.android.playerx.ui.player.compose.theme.RoundButtonWrapper

/**
 * Closing the sheet through onDismissRequest or the close button calls
 * playerCallbacks.onCloseDriverModeClicked. The caller is expected to respond by turning isVisible
 * false, which removes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerDriverModeView(
    bookDuration: Long,
    primaryCoverUrl: ArtCover?,
    secondaryCoverUrl: ArtCover,
    playerMutableState: State<PlayerMutableData>,
    playerPauseState: State<PlayPauseState>,
    playerCallbacks: PlayerCallbacks,
    isVisible: Boolean,
    bookTitle: String,
    rewindBackwardValue: Int,
    rewindForwardValue: Int
) {
    // skipPartiallyExpanded makes the sheet open straight to full expansion, with no half-height
    // stop. Both remember calls sit outside the isVisible check, so the sheet state lives on while
    // the sheet is hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Built from the same sheet state and the same dismiss callback as the sheet. It is passed
    // down as the close button's click handler.
    val closeCallback = rememberBottomSheetCloseClickCallback(
        bottomSheetState,
        onDismissRequest = playerCallbacks.onCloseDriverModeClicked,
    )

    // When isVisible is false the ModalBottomSheet leaves composition entirely, rather than being
    // hidden.
    if (isVisible) {
        // With gestures disabled and no drag handle, the sheet cannot be swiped away. It closes
        // only through the close button or onDismissRequest.
        ModalBottomSheet(
            sheetState = bottomSheetState,
            onDismissRequest = { playerCallbacks.onCloseDriverModeClicked() },
            sheetGesturesEnabled = false,
            containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
            modifier = Modifier.fillMaxSize(),
            dragHandle = null,
            contentWindowInsets = { WindowInsets.safeDrawing },
            content = {
                DriverModeLayout(
                    duration = bookDuration,
                    cover = primaryCoverUrl,
                    secondaryCover = secondaryCoverUrl,
                    playerMutableState = playerMutableState,
                    playerPauseState = playerPauseState,
                    callbacks = playerCallbacks,
                    closeCallback = closeCallback,
                    rewindBackwardValue = rewindBackwardValue,
                    rewindForwardValue = rewindForwardValue,
                    bookTitle = bookTitle,
                )
            }
        )
    }
}

/**
 * Lays the screen out top to bottom as close button, cover, play/pause, time left, progress bar,
 * and a row of seek buttons. The seek row takes all remaining height.
 */
@Suppress("LongMethod")
@Composable
internal fun DriverModeLayout(
    bookTitle: String,
    duration: Long,
    cover: ArtCover?,
    secondaryCover: ArtCover,
    playerMutableState: State<PlayerMutableData>,
    playerPauseState: State<PlayPauseState>,
    callbacks: PlayerCallbacks,
    closeCallback: () -> Unit,
    rewindBackwardValue: Int,
    rewindForwardValue: Int,
) {
    // A negative offset moves the play button, time text and progress bar up by 50dp when drawn.
    // Offset does not change measured layout, so the spacers still reserve space as if nothing had
    // moved.
    val progressOffset: Dp = (-50).dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundAccentNew)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // A 50dp round button that runs closeCallback, not onCloseDriverModeClicked directly.
            RoundButtonWrapper(Modifier.size(50.dp), closeCallback) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.contentPrimary
                )
            }
            // The weighted spacer takes the rest of the row, pinning the close button to the start
            // edge.
            Spacer(Modifier.weight(1f))
        }

        // Each spacer's height is measured from the unshifted layout positions, since the offset
        // applied below does not consume space.
        LitresSpacer(12.dp)

        // Cover
        ArtImage(
            artCover = cover ?: secondaryCover,
            contentDescription = bookTitle,
            modifier = Modifier
                .padding(horizontal = 56.dp)
                .sizeIn(maxWidth = 200.dp, maxHeight = 200.dp)
                .fillMaxSize(),
            requestBuilder = { builder -> builder.transform(RoundedCorners(16.dpToPx())) },
            placeholderColor = R.color.book_card_view_placeholder,
            contentScale = ContentScale.Fit,
            fallbackCover = secondaryCover
        )

        // Both seek buttons report Car as the click source, so actions from this screen can be
        // told apart from the regular player.
        // Always enabled except while buffering (the built button decides); isCar marks the click
        // source as Car, as the seek buttons below.
        PlayPauseButton(
            onPlayPauseClicked = callbacks.onPlayPauseClicked,
            isCar = true,
            modifier = Modifier
                .size(110.dp)
                .offset(y = progressOffset),
            playerPauseState = playerPauseState
        )

        // The spacers around the time text are measured before the -50dp offset, so the visible
        // gaps stay equal while the whole group sits higher.
        LitresSpacer(20.dp)

        // Reading playerMutableState.value here recomposes this layout whenever the player data
        // changes. The minus prefix turns "01:00:00" into "-01:00:00".
        Text(
            text = "-${playerMutableState.value.timeLeft}",
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1,
            fontSize = 40.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.offset(y = progressOffset)
        )

        // Same 20dp gap between the time text and the progress bar; both carry the same offset, so
        // the gap is kept.
        LitresSpacer(20.dp)

        // Progress indicator
        LinearProgressIndicator(
            progress = {
                if (duration > 0) {
                    // The state is read inside the progress lambda, so the indicator picks up the
                    // new value when it draws. Example: progress 40000 with duration 160000 gives
                    // 0.25, a quarter-filled bar.
                    playerMutableState.value.progress.toFloat() / duration
                } else {
                    // A zero or negative duration shows an empty bar instead of dividing by zero.
                    0f
                }
            },
            color = MaterialTheme.colorScheme.accentOrangeContent,
            trackColor = MaterialTheme.colorScheme.contentGray4,
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .offset(y = progressOffset)
                .padding(horizontal = 16.dp),
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

        // weight(1f) gives this row the column's leftover height. The seek buttons are then
        // centered vertically in that space, and SpaceAround spreads them evenly with the divider
        // between.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Seek 15s backward
            RewindButton(
                onClick = { callbacks.onSeekBackIncremental(PlayerClickSource.Car) },
                modifier = Modifier.size(110.dp),
                rewindDirection = RewindDirection.BACKWARD,
                contentDescription = stringResource(
                    ru.calvovel.android.strings.R.string.seek_15_sec_backward_content_description
                ),
                value = rewindBackwardValue,
                textStyle = LitresTextStyles.bodyL.copy(fontSize = 34.sp),
                enabled = true
            )

            // A 1dp-wide, 240dp-tall line separating the backward and forward seek buttons.
            VerticalDivider(
                modifier = Modifier
                    .size(
                        width = 1.dp,
                        height = 240.dp
                    ),
                color = MaterialTheme.colorScheme.contentGray4
            )

            // Seek forward
            RewindButton(
                onClick = { callbacks.onSeekForwardIncremental(PlayerClickSource.Car) },
                modifier = Modifier.size(110.dp),
                rewindDirection = RewindDirection.FORWARD,
                contentDescription = stringResource(
                    ru.calvovel.android.strings.R.string.seek_forward_content_description
                ),
                value = rewindForwardValue,
                textStyle = LitresTextStyles.bodyL.copy(fontSize = 34.sp),
                enabled = true
            )
        }
    }
}

/**
 * Renders DriverModeLayout alone, without the bottom sheet, so the layout can be checked in the
 * preview pane.
 */
@Preview
@Composable
fun PlayerDriverModeLayoutPreview() {
    PreviewLitresTheme {
        // Passing cover as null makes the layout fall back to secondaryCover.
        DriverModeLayout(
            duration = 160000,
            bookTitle = "Newbook",
            cover = null,
            secondaryCover = ArtCover(
                coverUrlWebp = "https://covers.example/static/i/d/1/5/7/8230019751.jpg",
                coverUrlJpg = "https://covers.example/static/i/d/1/5/7/8230019751.jpg",
            ),
            playerMutableState = derivedStateOf {
                // derivedStateOf here reads no other state, so it yields a State that never
                // changes. Progress 0 of duration 160000 draws an empty bar, and the text shows
                // "-01:00:00".
                PlayerMutableData(
                    timeLeft = "01:00:00",
                    progress = 0,
                    currentTime = "00:00:00",
                    progressInBook = 0,
                    sleeperTimer = null
                )
            },
            playerPauseState = derivedStateOf {
                // A fixed play/pause state, so the preview never changes.
                PlayPauseState.PLAY
            },
            callbacks = PlayerCallbacks(
                {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            ),
            closeCallback = { },
            rewindBackwardValue = 15,
            rewindForwardValue = 15
        )
    }
}
