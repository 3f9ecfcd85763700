/*
 * Builds the full player screen from a set of callbacks, a snapshot of layout data and three
 * `State` holders for values that change often. Tablet sizing comes from the display breakpoint:
 * menu visibility, cover width, buy button width and side margins. If the host activity exposes a
 * snackbar flow, its messages are collected into one shared `SnackbarHostState` that the
 * `Scaffold` shows. The column stacks a toolbar, then a weighted area holding the cover and either
 * a purchase button (fragment mode) or time-left, sync and title views, then the seekbar, controls
 * and the timer and speed row. An offline banner and a bookmark dialog follow it.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.commons.compose.getActivity
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.commons.utils.makeHaptic
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.player.shared.provider.PlayerSnackbarFlowProvider
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerBookmarkDialog
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerTimeLeftView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerBookCoverView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerContentTitleView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerControlsView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerOfflineModeView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSeekbarView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSyncButton
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerTimerAndSpeedControlView
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerToolbar
import ru.calvovel.android.playerx.ui.player.compose.menuresolver.resolveMenuConfig
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

/**
 * The `State` parameters are mostly passed down as they are, so child views read `.value`
 * themselves. `sleeperTimer` is the one value read here.
 */
@Composable
fun PlayerLayout(
    callbacks: PlayerCallbacks,
    data: PlayerLayoutData,
    playerMutableState: State<PlayerMutableData>,
    playerPauseState: State<PlayPauseState>,
    bookDownloadProgress: State<Float>,
    isPlayerVisible: Boolean,
) {
    val activity = LocalContext.current.getActivity()
    // Remembered so the same host survives recomposition; the snackbar collector below and the
    // `SnackbarHost` in the `Scaffold` must share this instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // True for every breakpoint except `PHONE`, so both `TABLET` and `TABLET_10` get tablet
    // behaviour.
    val isTablet = context.getDisplayBreakpoint() != DisplayBreakpoint.PHONE
    // `remember` has no key, so the vibrator is created once from the first context and kept
    // afterwards.
    val vibrator = remember { createVibrator(context) }
    val haptic = LocalHapticFeedback.current

    // Keyed on the activity, so collection restarts if the activity changes. It returns at once
    // when the activity is not a `PlayerSnackbarFlowProvider`, and then no snackbars are shown.
    // `collect` suspends until the effect leaves composition.
    LaunchedEffect(activity) {
        if (activity !is PlayerSnackbarFlowProvider) return@LaunchedEffect
        activity.snackbarFlow.collect(PlayerLayoutPlayerLayoutClosure1x1x1(snackbarHostState))
    }
    Scaffold(
        snackbarHost = {
            LitresSwipeSnackbarState(snackbarHostState) {
                SnackbarHost(snackbarHostState) {
                    // `currentSnackbarData` is null while no snackbar is showing, and then nothing
                    // is drawn.
                    snackbarHostState.currentSnackbarData?.let { currentSnackbarData ->
                        val visual = currentSnackbarData.visuals as LitresSnackbarVisual
                        LitresSnackbar(
                            currentSnackbarData.visuals.message,
                            isError = visual.isErrorMsg
                        )
                    }
                }
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .testTag("PLAYER_LAYOUT_ROOT_TAG")
                .fillMaxSize()
                .consumeWindowInsets(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            LitresSpacer(16.dp)

            // The menu is shown only on tablets. The download button is hidden in fragment mode.
            // The button's state is built from `data.downloadProgress`, while the live percentage
            // comes from the `bookDownloadProgress` state.
            PlayerToolbar(
                onMinimizeButtonClicked = callbacks.onMinimizeClick,
                onOpenMenuClicked = callbacks.onOpenPlayerMenuClicked,
                onCloseMenuClicked = callbacks.onClosePlayerMenuClicked,
                onDownloadClicked = callbacks.onDownloadBookClicked,
                onCancelDownloadClicked = callbacks.onCancelDownloadClicked,
                menuItems = (data.menuConfig?.let {
                    // Runs only when `menuConfig` is non-null; otherwise the toolbar gets an empty
                    // list and the menu button is disabled.
                    resolveMenuConfig(
                        isSettingsEnabled = data.isSettingsEnabled,
                        isSettingsVisited = data.isSettingsVisited,
                        menuConfig = it,
                        playerCallbacks = callbacks,
                    )
                } ?: persistentListOf()),
                isMenuLarge = isPlayerVisible,
                isMenuVisible = data.isMenuVisible && isTablet,
                isDownloadHidden = data.isFragment,
                downloadState = data.downloadBookState.mapToButtonState(data.downloadProgress),
                downloadPercent = bookDownloadProgress,
                // The built toolbar has no settings marker (unvisited settings are marked in the
                // menu items by resolveMenuConfig); the menu button is off when there is no menu.
                isMenuDisabled = data.menuConfig == null
            )

            LitresSpacer(16.dp)
            // The margin grows with screen class: 16 dp on phones, 32 dp on tablets, 64 dp on
            // `TABLET_10`. The `when` covers every breakpoint, so a new one would have to be added
            // here.
            val marginModifier: Dp = when (context.getDisplayBreakpoint()) {
                DisplayBreakpoint.PHONE -> 16.dp
                DisplayBreakpoint.TABLET -> 32.dp
                DisplayBreakpoint.TABLET_10 -> 64.dp
            }

            // Weight 1f gives this column all the height left after the toolbar, its spacers and
            // the optional offline banner.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = marginModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted box takes whatever height the fixed-size views below leave, so the
                // cover shrinks on short screens instead of pushing the controls off screen.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // `sleeperTimer` is read through `.value` here instead of being passed as
                    // `State`, so each timer change recomposes this content. Its icon calls the
                    // timer callback with `false`, while the timer button further down passes
                    // `true`.
                    PlayerBookCoverView(
                        timeSeconds = playerMutableState.value.sleeperTimer,
                        bookTitle = data.bookTitle,
                        onSleepTimerIconClicked = remember(callbacks) {
                            { callbacks.onPlayerTimerButtonClicked.invoke(false) }
                        },
                        isWide = isTablet,
                        showTitle = data.isFragment,
                        bitmap = data.coverBitmap
                    )
                }

                // Fragment mode replaces the time-left, sync and title views with a buy button.
                // The button appears only when `buyButtonType` is non-null.
                if (data.isFragment) {
                    LitresSpacer(4.dp)
                    data.buyButtonType?.let { type ->
                        // The built button has no rounded option; a pill clip stands for it.
                        val rounded = !isPlayerVisible
                        // Width is capped at 670 dp on tablets and 320 dp on phones.
                        LitresButton(
                            modifier = Modifier.widthIn(max = if (isTablet) 670.dp else 320.dp)
                                .clip(if (rounded) CircleShape else RectangleShape),
                            text = data.buyButtonText,
                            onClick = remember(callbacks, type) {
                                {
                                    callbacks.onBuyButtonClicked(type)
                                }
                            },
                            size = ButtonSize.S
                        )
                    }

                    // Matches the 44 dp spacer used for a hidden sync button, so both branches
                    // reserve the same height.
                    LitresSpacer(44.dp) // place holder for sync button space
                } else {
                    LitresSpacer(8.dp)

                    PlayerTimeLeftView(
                        speed = data.currentSpeed,
                        totalDuration = data.totalDurationInBookInSec,
                        playerMutableState = playerMutableState,
                        isWidgetVisible = data.isTimeLeftWidgetAsPercent,
                        onChangeWidgetState = remember(callbacks, vibrator, haptic) {
                            { isPercentView ->
                                callbacks.onChangeWidgetState(isPercentView)
                                makeHaptic(vibrator, true)
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        },
                    )

                    LitresSpacer(16.dp)

                    // The sync button exists only for books with a synced counterpart; otherwise
                    // its space is kept empty.
                    if (data.hasSyncedBook) {
                        // The layout data has no disabled flag for the sync button.
                        PlayerSyncButton(
                            isSyncing = data.syncedInProgress,
                            onSyncButtonClicked = callbacks.onButtonSyncedClicked,
                            isDisabled = false
                        )
                    } else {
                        // Keeps the space of the hidden sync button
                        LitresSpacer(44.dp)
                    }

                    PlayerContentTitleView(
                        onBookmarkIconClicked = callbacks.onBookmarkIconClicked,
                        onChaptersListClicked = callbacks.onChaptersListClicked,
                        bookTitle = data.bookTitle,
                        chapterTitle = data.chapterTitle,
                        isBookmarked = data.hasBookmark,
                        isChaptersListDisabled = false
                    )
                }

                // Seeking is always enabled here.
                PlayerSeekbarView(
                    playerMutableState = playerMutableState,
                    bookmarks = data.bookmarks,
                    position = data.durationInChapterInSec,
                    isSeekEnabled = true,
                    onProgressChange = remember(callbacks.onSeekTo) {
                        { position: Float -> callbacks.onSeekTo(position.toInt()) }
                    }
                )
                LitresSpacer(20.dp)

                // The layout data has no first-chapter flag, so going back a chapter stays enabled.
                PlayerControlsView(
                    isFirstChapter = false,
                    forwardSeekSeconds = data.rewindForwardValue,
                    backSeekSeconds = data.rewindBackwardValue,
                    onSeekNextChapter = callbacks.onSeekNextChapter,
                    onSeekPrevChapter = callbacks.onSeekPrevChapter,
                    onSeekForwardIncremental = remember(callbacks) {
                        { callbacks.onSeekForwardIncremental(PlayerClickSource.Main) }
                    },
                    onSeekBackIncremental = remember(callbacks) {
                        { callbacks.onSeekBackIncremental(PlayerClickSource.Main) }
                    },
                    isLastChapter = data.isCurrentChapterLast,
                    playerPauseState = playerPauseState,
                    onPlayPauseClicked = callbacks.onPlayPauseClicked,
                )
                LitresSpacer(20.dp)

                // The timer button passes `true` to the same callback the cover's timer icon calls
                // with `false`, so the handler can tell the two entry points apart.
                PlayerTimerAndSpeedControlView(
                    modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_TIMER_AND_SPEED_CONTROL_VIEW_TAG"),
                    isTimerDisabled = false,
                    isTimerActive = data.isTimerActive,
                    playbackSpeed = data.currentSpeed,
                    onPlayerTimerButtonClicked = remember(callbacks) {
                        { callbacks.onPlayerTimerButtonClicked.invoke(true) }
                    },
                    onOpenPlaybackSpeedDialogClicked = callbacks.onOpenPlaybackSpeedDialogClicked,
                    onDriverModeButtonClicked = callbacks.onDriverModeClicked
                )
            }

            // Drawn below the weighted column only in offline mode; its height then comes out of
            // the space the weighted area can take.
            if (data.isOfflineMode) {
                PlayerOfflineModeView(closeOfflineModeView = callbacks.closeOfflineModeView)
            }
        }
    }

    // The dialog is composed outside the `Scaffold` on every pass; whether it shows is decided by
    // `shouldShowBookmarkDialog`, and `requireBookPageNumber` comes from
    // `isBookmarkAddedWithDialog`.
    val shouldShowBookmarkDialog = data.shouldShowBookmarkDialog
    val requireBookPageNumber = data.isBookmarkAddedWithDialog
    PlayerBookmarkDialog(
        callbacks.onBookmarkDialogClosed,
        shouldShowBookmarkDialog,
        requireBookPageNumber
    )
}

@Preview
@Composable
fun PlayerLayoutPreview() {
    // The theme is given empty content, so the preview renders none of the player.
    PreviewLitresTheme(false) { }
}

/**
 * Ignores any data held by `Downloading` and uses the supplied `progress`. For example,
 * `Downloading` with `progress` 0.4 maps to `DownloadState.Downloading(0.4)`. The `when` has no
 * `else`, so a new `DownloadBookState` case must be mapped here before this compiles.
 */
private fun DownloadBookState.mapToButtonState(progress: Float): DownloadState {
    return when (this) {
        DownloadBookState.NotDownloaded -> DownloadState.NotDownloaded
        is DownloadBookState.Downloading -> DownloadState.Downloading(progress)
        DownloadBookState.Downloaded -> DownloadState.Downloaded
    }
}
