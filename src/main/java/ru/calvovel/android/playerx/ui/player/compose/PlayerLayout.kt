package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    // Remembered so that queued snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // True for every breakpoint other than PHONE, so both tablet sizes count as tablet.
    val isTablet = context.getDisplayBreakpoint() != DisplayBreakpoint.PHONE
    val vibrator = remember { context.createVibrator() }
    val haptic = LocalHapticFeedback.current

    // Keyed on the activity, so collection restarts when the host activity changes; when the
    // activity does not provide a snackbar flow, no snackbars are ever shown from here.
    LaunchedEffect(activity) {
        if (activity !is PlayerSnackbarFlowProvider) return@LaunchedEffect
        activity.snackbarFlow.collect(PlayerLayoutPlayerLayoutClosure1x1x1(snackbarHostState))
    }
    Scaffold(
        snackbarHost = {
            LitresSwipeSnackbarState(snackbarHostState) {
                // Snackbars are expected to carry LitresSnackbarVisual visuals; the cast below
                // throws for any other visuals type shown on this host state.
                SnackbarHost(snackbarHostState) {
                    snackbarHostState.currentSnackbarData?.let { currentSnackbarData ->
                        val visual = currentSnackbarData.visuals as LitresSnackbarVisual
                        LitresSnackbar(
                            currentSnackbarData.visuals.message,
                            isErrorMsg = visual.isErrorMsg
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

            PlayerToolbar(
                onCollapseBookPlayer = callbacks.onMinimizeClick,
                onOpenPlayerMenuClick = callbacks.onOpenPlayerMenuClicked,
                onClosePlayerMenuClick = callbacks.onClosePlayerMenuClicked,
                onDownloadBookClick = callbacks.onDownloadBookClicked,
                onCancelDownloadBookClick = callbacks.onCancelDownloadClicked,
                menuState = (data.menuConfig?.let {
                    // Without a menu config the toolbar receives an empty menu rather than null.
                    resolveMenuConfig(
                        shouldShowSettingsMarker = data.isSettingsEnabled,
                        isSettingsVisited = data.isSettingsVisited,
                        menuConfig = it,
                        playerCallbacks = callbacks,
                    )
                } ?: persistentListOf()),
                isTablet = isPlayerVisible,
                isMenuVisible = data.isMenuVisible && isTablet,
                isBookFragment = data.isFragment,
                downloadState = data.downloadBookState.mapToButtonState(),
                playerMutableData = bookDownloadProgress,
                shouldShowSettingsMarker = !data.isSettingsVisited && data.isSettingsEnabled
            )

            LitresSpacer(16.dp)
            // The exhaustive when over the breakpoint sets the side margin: 16 dp on phones, 32 dp
            // on tablets and 64 dp on the TABLET_10 breakpoint. A new breakpoint value must be
            // added here for this to compile.
            val marginModifier: Dp = when (context.getDisplayBreakpoint()) {
                DisplayBreakpoint.PHONE -> 16.dp
                DisplayBreakpoint.TABLET -> 32.dp
                DisplayBreakpoint.TABLET_10 -> 64.dp
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = marginModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The cover takes the remaining height after the fixed-size views below, so on
                // short screens the cover shrinks first.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    PlayerBookCoverView(
                        sleeperTimer = playerMutableState.value.sleeperTimer,
                        bookTitle = data.bookTitle,
                        onCoverClick = remember(callbacks) {
                            { callbacks.onPlayerTimerButtonClicked.invoke(false) }
                        },
                        isMenuVisible = isTablet,
                        isFragment = data.isFragment,
                        bookCover = data.coverBitmap
                    )
                }

                // Fragment previews show a buy button instead of the time-left, sync and title
                // views; the spacers keep the seekbar and controls at roughly the same vertical
                // position in both branches.
                if (data.isFragment) {
                    LitresSpacer(4.dp)
                    // The buy button appears only when a button type is set; its width is capped
                    // at 670 dp on tablets and 320 dp on phones.
                    data.buyButtonType?.let { type ->
                        LitresButton(
                            modifier = Modifier.widthIn(max = if (isTablet) 670.dp else 320.dp),
                            text = data.buyButtonText,
                            onClick = remember(callbacks, type) {
                                {
                                    callbacks.onBuyButtonClicked(type)
                                }
                            },
                            size = ButtonSize.S,
                            rounded = !isPlayerVisible
                        )
                    }

                    // 44 dp matches the space a visible sync button would occupy.
                    LitresSpacer(44.dp) // place holder for sync button space
                } else {
                    LitresSpacer(8.dp)

                    PlayerTimeLeftView(
                        currentSpeed = data.currentSpeed,
                        totalDuration = data.totalDurationInBookInSec,
                        playerPauseState = playerMutableState,
                        isTimeLeftWidgetAsPercent = data.isTimeLeftWidgetAsPercent,
                        onChangeWidgetState = remember(callbacks, vibrator, haptic) {
                            { isPercentView ->
                                callbacks.onChangeWidgetState(isPercentView)
                                // Both the vibrator and the Compose haptic feedback fire on each
                                // toggle of the time-left widget format.
                                vibrator.makeHaptic(true)
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        },
                    )

                    LitresSpacer(16.dp)

                    if (data.hasSyncedBook) {
                        PlayerSyncButton(
                            inProgress = data.syncedInProgress,
                            onButtonSyncClick = callbacks.onButtonSyncedClicked,
                            horizontal = isPlayerVisible
                        )
                    } else {
                        // Keeps the space of the hidden sync button
                        LitresSpacer(44.dp)
                    }

                    PlayerContentTitleView(
                        onBookmarkIconClick = callbacks.onBookmarkIconClicked,
                        onChaptersListClick = callbacks.onChaptersListClicked,
                        bookTitle = data.bookTitle,
                        chapterTitle = data.chapterTitle,
                        hasBookmark = data.hasBookmark,
                        isHorizontalLayout = isPlayerVisible
                    )
                }

                PlayerSeekbarView(
                    playPauseState = playerMutableState,
                    bookmarks = data.bookmarks,
                    duration = data.durationInChapterInSec,
                    isHorizontalLayout = isPlayerVisible,
                    onSeekTo = remember(callbacks.onSeekTo) {
                        { position -> callbacks.onSeekTo(position.toInt()) }
                    }
                )
                LitresSpacer(20.dp)

                PlayerControlsView(
                    isTablet = isPlayerVisible,
                    rewindForwardValue = data.rewindForwardValue,
                    rewindBackwardValue = data.rewindBackwardValue,
                    onSeekForwardClick = callbacks.onSeekNextChapter,
                    onSeekBackClick = callbacks.onSeekPrevChapter,
                    onSeekForwardIncrementalClick = remember(callbacks) {
                        { callbacks.onSeekForwardIncremental(PlayerClickSource.Main) }
                    },
                    onSeekBackIncrementalClick = remember(callbacks) {
                        { callbacks.onSeekBackIncremental(PlayerClickSource.Main) }
                    },
                    isCurrentChapterLast = data.isCurrentChapterLast,
                    downloadProgress = playerPauseState,
                    onPlayClick = callbacks.onPlayPauseClicked,
                )
                LitresSpacer(20.dp)

                PlayerTimerAndSpeedControlView(
                    modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_TIMER_AND_SPEED_CONTROL_VIEW_TAG"),
                    isHorizontalLayout = isPlayerVisible,
                    isTimerActive = data.isTimerActive,
                    currentSpeed = data.currentSpeed,
                    onPlayerTimerButtonClick = remember(callbacks) {
                        { callbacks.onPlayerTimerButtonClicked.invoke(true) }
                    },
                    onOpenPlaybackSpeedDialogClick = callbacks.onOpenPlaybackSpeedDialogClicked,
                    onDriverModeButtonClick = callbacks.onDriverModeClicked
                )
            }

            // Drawn after the weighted column, so the offline banner sits at the bottom below the
            // player controls.
            if (data.isOfflineMode) {
                PlayerOfflineModeView(onCloseModeClick = callbacks.closeOfflineModeView)
            }
        }
    }

    // The bookmark dialog is composed outside the Scaffold on every composition; its visibility is
    // left to shouldShowBookmarkDialog.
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
    PreviewLitresTheme(false) { }
}

/**
 * Collapses the book download model into the three states the shared download button knows; a
 * Downloading state of any kind maps to DownloadState.Downloading, and the live progress value
 * travels separately through bookDownloadProgress.
 */
private fun DownloadBookState.mapToButtonState(): DownloadState {
    return when (this) {
        DownloadBookState.NotDownloaded -> DownloadState.NotDownloaded
        is DownloadBookState.Downloading -> DownloadState.Downloading
        DownloadBookState.Downloaded -> DownloadState.Downloaded
    }
}
