/*
 * Shows a modal overlay for the player's internal sub-screens, either the sleep timer or the
 * playback speed picker, and picks the container from the device's display breakpoint. On phones
 * the content sits in a full-width modal bottom sheet with no drag handle. On other breakpoints it
 * goes into a width-capped Card inside a Dialog. Dismissal and speed selection are forwarded to
 * the callback object, and sleep-timer values are read from playerMutableState on each
 * recomposition.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedPlaybackView
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayout

/**
 * The caller controls visibility through internalPlayerScreen, and playbackSpeed is passed to the
 * speed view as its previous speed.
 */
@Composable
fun LayoutPlayerHostResolver(
    internalPlayerScreen: InternalPlayerScreen,
    layoutPlayerHostResolverCallback: LayoutPlayerHostResolverCallback,
    playbackSpeed: Float,
    playerMutableState: State<PlayerMutableData>
) {
    val context = LocalContext.current
    // When the screen is None, neither the sheet nor the dialog is composed, so setting None from
    // outside removes the overlay entirely.
    if (internalPlayerScreen != InternalPlayerScreen.None)
        // Only the PHONE breakpoint gets a bottom sheet, and every other breakpoint falls through
        // to the dialog.
        if (context.displayBreakpoint == DisplayBreakpoint.PHONE) {
            // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight
            // to full height.
            val bottomSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            )
            // The in-sheet close buttons use this callback, built from the sheet state and
            // onDismissClicked, while the dialog branch calls onDismissClicked directly.
            val onCloseClick = rememberBottomSheetCloseClickCallback(
                bottomSheetState,
                onDismissRequest = layoutPlayerHostResolverCallback.onDismissClicked
            )
            // Swiping down or tapping the scrim calls onDismissClicked directly. Its insets take
            // only the bottom side of safeDrawing, so content stays clear of the bottom system
            // bars while the top edge is left alone.
            ModalBottomSheet(
                onDismissRequest = layoutPlayerHostResolverCallback.onDismissClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                sheetState = bottomSheetState,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
                containerColor = MaterialTheme.colorScheme.backgroundAccent,
                scrimColor = LitresColors.Black.copy(alpha = 0.5f),
                dragHandle = null,
                contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
            ) {
                // The None branch is unreachable here because of the outer check, but it keeps the
                // when exhaustive over the sealed screen type.
                when (internalPlayerScreen) {
                    is InternalPlayerScreen.SleepTimer -> SleepTimerLayout(
                        onDismissClicked = onCloseClick,
                        layoutPlayerHostResolverCallback = layoutPlayerHostResolverCallback,
                        enabled = playerMutableState.value.sleeperTimer != null,
                        timerMillis = playerMutableState.value.sleeperTimer,
                        playerMutableState = playerMutableState
                    )

                    is InternalPlayerScreen.SpeedSaver -> {
                        // The speed view receives the current speed as previousSpeed, and the
                        // chosen value goes to onSelectPlaybackSpeed.
                        PlayerPlaybackSpeedPlaybackView(
                            previousSpeed = playbackSpeed,
                            onCloseSpeedPlaybackView = onCloseClick,
                            onSelectPlaybackSpeed = layoutPlayerHostResolverCallback.onSelectPlaybackSpeed
                        )
                    }

                    is InternalPlayerScreen.None -> Unit
                }
            }
        } else {
            // A back press or an outside tap dismisses through the same onDismissClicked callback.
            Dialog(onDismissRequest = layoutPlayerHostResolverCallback.onDismissClicked) {
                // The speed picker gets a wider cap of 556dp, and the sleep timer is capped at
                // 396dp.
                val dialogWidth = when (internalPlayerScreen) {
                    is InternalPlayerScreen.SpeedSaver -> 556.dp
                    else -> 396.dp
                }

                // These are maximums only: wrapContentSize lets the card shrink to its content,
                // and height is capped at 520dp.
                Card(
                    modifier = Modifier
                        .widthIn(max = dialogWidth)
                        .heightIn(max = 520.dp)
                        .wrapContentSize(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.backgroundAccent,
                    )
                ) {
                    // The sleep timer is enabled exactly when sleeperTimer is non-null. For
                    // example, a null value gives enabled = false and timerMillis = null.
                    when (internalPlayerScreen) {
                        is InternalPlayerScreen.SleepTimer ->
                            SleepTimerLayout(
                                onDismissClicked = { layoutPlayerHostResolverCallback.onDismissClicked() },
                                layoutPlayerHostResolverCallback = layoutPlayerHostResolverCallback,
                                enabled = playerMutableState.value.sleeperTimer != null,
                                timerMillis = playerMutableState.value.sleeperTimer,
                                playerMutableState = playerMutableState
                            )

                        is InternalPlayerScreen.SpeedSaver -> {
                            // On larger screens the close action goes straight to
                            // onDismissClicked, with no sheet state in between.
                            PlayerPlaybackSpeedPlaybackView(
                                previousSpeed = playbackSpeed,
                                onCloseSpeedPlaybackView = layoutPlayerHostResolverCallback.onDismissClicked,
                                onSelectPlaybackSpeed = layoutPlayerHostResolverCallback.onSelectPlaybackSpeed
                            )
                        }

                        is InternalPlayerScreen.None -> Unit
                    }
                }
            }
        }
}
