/*
 * Builds the full-screen audio player in Compose from two state sources, a player view model and a
 * sync view model, and hands the result to the bottom-sheet layout and the internal host-screen
 * resolver. State flows one way. Flows are collected as State and narrowed with derivedStateOf
 * into layout data, progress data, play/pause and download progress, which buildLayoutData and
 * toMutableData map into presentation models. User actions flow back through the PlayerCallbacks
 * and LayoutPlayerHostResolverCallback lambdas into private helpers, which mostly pair a controls
 * command with an analytics event. Entering the screen and rolling up set the mini player's
 * shouldShowMiniPlayerOnStop flag to true; the back button sets it to false.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.activity.ComponentActivity
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.getActivity
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.utils.formatTimeWithoutHours
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.fragmentresult.subscribeForPlayerFragmentResult
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import ru.calvovel.android.playerx.ui.player.compose.model.toPresentationModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.UiState
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerState
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel
import java.util.concurrent.TimeUnit

/**
 * Opt-in to the media3 API marked unstable; without it the compiler reports the UnstableApi usage
 * in this function.
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun PlayerScreen(
    controlsViewModel: PlayerXControlsViewModel,
    miniPlayerViewModel: MiniPlayerViewModel,
    playerViewModel: PlayerViewModel,
    syncViewModel: PlayerSyncViewModel = koinViewModel(),
    composeNavigator: ComposeFeatureNavigator,
) {
    // The non-null assertion throws if the composition's context does not resolve to an activity;
    // the activity is needed later for price text and sharing.
    val activity = LocalContext.current.getActivity()!!
    // Until the flow first emits, a default UiState is shown, so every null-guarded fallback in
    // buildLayoutData applies on the first frame.
    val uiState by playerViewModel.uiState.collectAsState(UiState())

    // Keyed on Unit, so this runs once each time the screen enters composition. The value returned
    // by the last call becomes the dispose handle run when it leaves.
    DisposableEffect(Unit) {
        miniPlayerViewModel.shouldShowMiniPlayerOnStop = true
        PlayerScreenPlayerScreenLambdaInlinedOnDisposeClosure1x0x1(miniPlayerViewModel)
    }

    // Initial PlayerState(false, false) is used until the sync flow emits.
    val playerSyncUiState by syncViewModel.uiState.collectAsState(PlayerState(false, false))

    // Routes results delivered to the host fragment into the two sync handlers, one of which
    // onSyncBookButtonClick also calls directly.
    subscribeForPlayerFragmentResult(
        composeNavigator.hostFragment,
        syncViewModel::onApplyGetByBelverexClick,
        syncViewModel::openTextVersionBook
    )

    // Re-runs the availability check whenever the book's hub id changes, including the first
    // composition, when the key may still be null.
    LaunchedEffect(uiState.bookPlayerX?.book?.hubId) {
        syncViewModel.checkUiAvailability()
    }

    // These derived states are passed down as State objects rather than values, so the read
    // happens in the child composables. Only the children that read them recompose on each change.
    val downloadProgress = remember { derivedStateOf { uiState.downloadProgress } }
    val playerLayoutMutableData = remember {
        derivedStateOf { uiState.contentPosition.toMutableData(uiState.sleepTimer) }
    }
    val playPauseState = remember { derivedStateOf { uiState.playingState } }
    // Read through a delegate, so PlayerScreen itself recomposes whenever the built layout data
    // changes; it also depends on playerSyncUiState and activity.
    val layoutData by remember {
        derivedStateOf { buildLayoutData(activity, uiState, playerSyncUiState) }
    }

    // Remembered without keys, so the lambdas are built once. Lambdas that mention uiState capture
    // its State delegate, so showContents and toggleBookmarkDialog read the value current at click
    // time.
    val playerCallbacks = remember {
        PlayerCallbacks(
            { onBackClick(playerViewModel, miniPlayerViewModel, composeNavigator) },
            { miniPlayerRollUpAction(miniPlayerViewModel, composeNavigator) },
            { showContents(playerViewModel, uiState, composeNavigator) },
            { onBookmarkClick(controlsViewModel, playerViewModel) },
            { seekTo(controlsViewModel, it, playerViewModel) },
            { seekForward(controlsViewModel, playerViewModel, it) },
            { seekBack(controlsViewModel, playerViewModel, it) },
            { seekNextChapter(controlsViewModel, playerViewModel) },
            { seekPrevChapter(controlsViewModel, playerViewModel) },
            { state, playerClickSource -> onPlayClick(controlsViewModel, state, playerClickSource) },
            { hideSpeedSaver(playerViewModel) },
            { setSleepTimerVisible(playerViewModel, it) },
            { onAboutBookClick(controlsViewModel) },
            { onShareClick(controlsViewModel, activity) },
            {
                // Archiving clears the player's UI state, closes the mini player and leaves the
                // screen before the archive request is sent. Unlike onBackClick, it leaves
                // shouldShowMiniPlayerOnStop as set on entry.
                playerViewModel.clearUiState()
                miniPlayerViewModel.closeMiniPlayer()
                composeNavigator.popBackStackOrClose()
                controlsViewModel.onPutToArchiveClick()
            },
            { onRestoreFromArchive(controlsViewModel) },
            { onRemoveFromAllLists(controlsViewModel) },
            { onAddToList(controlsViewModel) },
            { showPlayerMenu(playerViewModel) },
            { hidePlayerMenu(playerViewModel) },
            { toggleBookmarkDialog(playerViewModel, uiState) },
            { showDriverMode(playerViewModel) },
            { hideDriverMode(playerViewModel) },
            { onSyncBookButtonClick(syncViewModel) },
            playerViewModel::updateValueForTimeLeftWidget,
            { onDownloadClick(controlsViewModel, playerViewModel) },
            { onCancelDownloadClick(controlsViewModel, playerViewModel) },
            controlsViewModel::onBuyClick,
            { showPlayerSettings(composeNavigator) },
            playerViewModel::closeOfflineModeView,
            playerViewModel::stopScreenLoadTrack
        )
    }

    // The second callback bundle serves the internal host screens (sleep timer, speed and hide);
    // it is also remembered once.
    val layoutHostResolverCallback = remember {
        LayoutPlayerHostResolverCallback(
            { stopTimer(playerViewModel, controlsViewModel) },
            { startTimer(controlsViewModel, playerViewModel, it) },
            { onStartTimerUntilChapterEnd(controlsViewModel, playerViewModel) },
            { addLaterTimer(uiState, controlsViewModel, playerViewModel) },
            { hideLayoutHostResolver(playerViewModel) },
            { playbackSpeed, isFromUser ->
                setPlaybackSpeed(playerViewModel, controlsViewModel, playbackSpeed, isFromUser)
            }
        )
    }

    LitresTheme {
        // The last argument is true while no book is loaded.
        PlayerBottomSheetScreen(
            playerCallbacks,
            layoutData,
            playerLayoutMutableData,
            playPauseState,
            downloadProgress,
            uiState.bookPlayerX == null,
        )

        // Falls back to speed 1.0 when playback parameters are absent. Note buildLayoutData passes
        // the speed unrounded.
        LayoutPlayerHostResolver(
            uiState.internalPlayerScreenVisible,
            layoutHostResolverCallback,
            uiState.playerPlaybackParameters?.speed?.round(1)?.toFloat() ?: 1.0f,
            playerLayoutMutableData,
        )
    }
}

/**
 * Maps UiState and the sync state into the positional PlayerLayoutData; argument order must match
 * its constructor. Missing chapter and total durations fall back to 1 rather than 0, and missing
 * titles fall back to empty strings.
 */
private fun buildLayoutData(
    activity: ComponentActivity,
    uiState: UiState,
    playerSyncUiState: PlayerState
): PlayerLayoutData {
    return PlayerLayoutData(
        uiState.bookPlayerX?.isFragment() ?: false,
        // The current position counts as bookmarked when a bookmark matches it to the second
        uiState.userBookmarks?.any {
            // Compares whole seconds: a bookmark 125 matches position 125. If either the bookmarks
            // or the position are null, the result is false.
            it.toLong() == uiState.contentPosition?.currentChapterPosition?.positionInSec
        } ?: false,
        uiState.hqCover,
        uiState.bookPlayerX?.book?.coverUrl ?: ArtCover("", ""),
        uiState.playerTitle?.chapterTitle ?: "",
        uiState.playerTitle?.bookTitle ?: "",
        uiState.contentPosition?.currentChapterPosition?.durationInSec ?: 1,
        uiState.contentPosition?.totalDurationInSec ?: 1,
        uiState.userBookmarks,
        uiState.sleepTimer != null,
        uiState.playerPlaybackParameters?.speed ?: 1f,
        uiState.menuConfig,
        uiState.playerTitle?.authorName ?: "",
        uiState.isPlayerMenuVisible,
        uiState.shouldShowBookmarkDialog,
        uiState.isBookmarkAddedWithDialog,
        uiState.isDriverModeVisible,
        playerSyncUiState.isAudioToTextSyncButtonAvailable,
        playerSyncUiState.isLoading,
        uiState.isTimeLeftWidgetAsPercent,
        uiState.downloadBookState,
        uiState.priceButtonConfig?.priceBuilder?.build(activity).toString(),
        uiState.priceButtonConfig?.actionType,
        uiState.downloadProgress,
        uiState.isLastChapter && !uiState.hasGapAfterCurrentChapter,
        uiState.rewindForwardValue,
        uiState.rewindBackwardValue,
        uiState.isSettingsEnabled,
        uiState.isSettingsVisited,
        uiState.isOfflineMode,
        uiState.imageBitmap
    )
}

/**
 * Builds the fast-changing progress model. With a null receiver, the position and total progress
 * become 1, while both formatted texts are built from 0 and a duration of 0. timeSeconds, the
 * sleep timer value, passes through unchanged.
 */
private fun TotalContentPosition?.toMutableData(timeSeconds: Long?): PlayerMutableData {
    val currentChapter = this?.currentChapterPosition
    return PlayerMutableData(
        currentChapter?.positionInSec ?: 1,
        formatTimeWithoutHours(currentChapter?.positionInSec ?: 0, currentChapter?.durationInSec ?: 0),
        formatTimeWithoutHours(currentChapter?.timeLeftInSec ?: 0, currentChapter?.durationInSec ?: 0),
        this?.totalProgressInSec ?: 1,
        timeSeconds
    )
}

/**
 * Backing out clears shouldShowMiniPlayerOnStop and closes the mini player before navigating, so
 * leaving this way does not reopen it. Compare miniPlayerRollUpAction.
 */
private fun onBackClick(playerViewModel: PlayerViewModel, miniPlayerViewModel: MiniPlayerViewModel, composeNavigator: ComposeFeatureNavigator) {
    playerViewModel.trackPlayerEvent("player_click_back_button")
    miniPlayerViewModel.shouldShowMiniPlayerOnStop = false
    miniPlayerViewModel.closeMiniPlayer()
    composeNavigator.popBackStackOrClose()
}

/**
 * Inverts both flags from the given state: shouldShow=false and added=true request (true, false).
 */
private fun toggleBookmarkDialog(
    playerViewModel: PlayerViewModel,
    uiState: UiState
) {
    val isVisible = uiState.shouldShowBookmarkDialog
    val isBookmarkAddedWithDialog = uiState.isBookmarkAddedWithDialog
    playerViewModel.updateShouldShowBookmarkDialog(
        !isVisible,
        !isBookmarkAddedWithDialog
    )
}

/**
 * Converts the compose play/pause state to the presentation model the controls view model expects.
 */
private fun onPlayClick(
    controlsViewModel: PlayerXControlsViewModel,
    playPauseState: PlayPauseState,
    source: PlayerClickSource
) {
    controlsViewModel.onPlayClick(playPauseState.toPresentationModel(), source)
}

private fun onStartTimerUntilChapterEnd(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    playerViewModel.trackPlayerEvent("player_timer_click_start")
    controlsViewModel.startTimerUntilEndChapter()
}

/**
 * The contents screen opens only when a book is loaded; the analytics event is sent either way.
 */
private fun showContents(
    playerViewModel: PlayerViewModel,
    uiState: UiState,
    composeNavigator: ComposeFeatureNavigator
) {
    playerViewModel.trackPlayerEvent("player_click_contents", excludeParamsFromDefault = setOf("is_preview"))
    uiState.bookPlayerX?.book?.let { book ->
        composeNavigator.show(
            ComposeScreen.PlayerChaptersAndBookmark(
                PlayerChaptersAndBookmarksArgs(book.hubId)
            )
        )
    }
}

/**
 * Always shows the dialog; the added flag comes from the controls view model's bookmark callback.
 */
private fun setBookmarkDialogVisible(playerViewModel: PlayerViewModel, bookMarkAdded: Boolean) {
    playerViewModel.updateShouldShowBookmarkDialog(
        true,
        bookMarkAdded
    )
}

internal fun onDownloadClick(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onDownloadClicked()
    playerViewModel.trackPlayerEvent(
        "player_download_full",
        excludeParamsFromDefault = setOf("download_flag", "is_preview")
    )
}

/**
 * seekValue is passed through unchanged to the controls view model.
 */
private fun seekTo(
    controlsViewModel: PlayerXControlsViewModel,
    seekValue: Int,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onSeekTo(seekValue)
    playerViewModel.trackPlayerEvent("player_click_scroll_over")
}

private fun onCancelDownloadClick(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onCancelDownloadClicked()
    playerViewModel.trackPlayerEvent(
        "player_download_full_stop",
        excludeParamsFromDefault = setOf("download_flag", "is_preview")
    )
}

/**
 * Forward and back seeks log the same event and differ only by the command; click_source records
 * where the tap came from.
 */
internal fun seekForward(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel,
    source: PlayerClickSource
) {
    controlsViewModel.onSeekForwardIncremental()
    playerViewModel.trackPlayerEvent(
        "player_click_scroll_button",
        mapOf("click_source" to source.value)
    )
}

private fun seekBack(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel,
    source: PlayerClickSource
) {
    controlsViewModel.onSeekBackIncremental()
    playerViewModel.trackPlayerEvent(
        "player_click_scroll_button",
        mapOf("click_source" to source.value)
    )
}

/**
 * Next and previous chapter seeks share one event name.
 */
private fun seekNextChapter(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onSeekNextChapter()
    playerViewModel.trackPlayerEvent("player_click_scroll_chapter")
}

private fun seekPrevChapter(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onSeekPrevChapter()
    playerViewModel.trackPlayerEvent("player_click_scroll_chapter")
}

private fun stopTimer(
    playerViewModel: PlayerViewModel,
    controlsViewModel: PlayerXControlsViewModel
) {
    playerViewModel.trackPlayerEvent("player_timer_click_stop")
    controlsViewModel.stopTimer()
}

private fun startTimer(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel,
    minutes: Int
) {
    playerViewModel.trackPlayerEvent("player_timer_click_start")
    controlsViewModel.startTimer(minutes)
}

/**
 * Does nothing without an active timer. Adds 15 minutes (900 s) to the remaining seconds and
 * converts to whole minutes, truncating. For example, 125 s left gives 1025 s, so 17 minutes is
 * passed as the new value.
 */
private fun addLaterTimer(
    uiState: UiState,
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    val sleepTimerSeconds = uiState.sleepTimer ?: return

    val defaultValue = TimeUnit.MINUTES.toSeconds(15)
    val newValue = sleepTimerSeconds + defaultValue
    controlsViewModel.incrementTimeInTimer(
        TimeUnit.SECONDS.toMinutes(newValue).toInt()
    )
    playerViewModel.trackPlayerEvent("player_timer_click_later")
}

internal fun onShareClick(
    controlsViewModel: PlayerXControlsViewModel,
    context: ComponentActivity
) {
    controlsViewModel.onShareClick(context)
}

private fun onAddToList(
    controlsViewModel: PlayerXControlsViewModel
) {
    controlsViewModel.onAddToListClick()
}

/**
 * Rolling up keeps the mini player: the flag is set to true and the mini player is not closed
 * before navigating back.
 */
private fun miniPlayerRollUpAction(
    miniPlayerViewModel: MiniPlayerViewModel,
    composeNavigator: ComposeFeatureNavigator
) {
    miniPlayerViewModel.shouldShowMiniPlayerOnStop = true
    miniPlayerViewModel.trackMiniPlayerRollUpClick()
    composeNavigator.popBackStackOrClose()
}

private fun onAboutBookClick(controlsViewModel: PlayerXControlsViewModel) {
    controlsViewModel.onAboutBookClick()
}

private fun hidePlayerMenu(
    playerViewModel: PlayerViewModel
) {
    playerViewModel.updatePlayerMenuIsVisible(false)
}

private fun showPlayerMenu(
    playerViewModel: PlayerViewModel
) {
    playerViewModel.updatePlayerMenuIsVisible(true)
}

private fun hideDriverMode(playerViewModel: PlayerViewModel) {
    playerViewModel.updateDriverModeVisibility(false)
}

private fun showDriverMode(playerViewModel: PlayerViewModel) {
    playerViewModel.updateDriverModeVisibility(true)
}

/**
 * Passing None to the resolver visibility call hides any internal host screen.
 */
private fun hideLayoutHostResolver(
    playerViewModel: PlayerViewModel
) {
    playerViewModel.updateLayoutHostResolverVisibility(
        InternalPlayerScreen.None
    )
}

private fun showPlayerSettings(composeNavigator: ComposeFeatureNavigator) {
    composeNavigator.show(
        ComposeScreen.PlayerSettings()
    )
}

/**
 * Two steps in order: the button click is reported first, then the text version is opened with
 * false. The same openTextVersionBook handler also receives fragment results.
 */
private fun onSyncBookButtonClick(playerSyncViewModel: PlayerSyncViewModel) {
    playerSyncViewModel.onPlayerSynchroBookButtonClicked()
    playerSyncViewModel.openTextVersionBook(false)
}

private fun onRestoreFromArchive(
    controlsViewModel: PlayerXControlsViewModel
) {
    controlsViewModel.onRestoreFromArchiveClick()
}

private fun onRemoveFromAllLists(
    controlsViewModel: PlayerXControlsViewModel
) {
    controlsViewModel.onRemoveBookFromAllListClick()
}

/**
 * The controls view model decides whether a bookmark was added and reports it through the lambda,
 * which then opens the bookmark dialog with that flag.
 */
private fun onBookmarkClick(
    controlsViewModel: PlayerXControlsViewModel,
    playerViewModel: PlayerViewModel
) {
    controlsViewModel.onBookmarkClick {
        setBookmarkDialogVisible(playerViewModel, it)
    }
}

/**
 * Despite the name, this passes SpeedSaver to the same resolver visibility call that
 * hideLayoutHostResolver uses with None.
 */
private fun hideSpeedSaver(
    playerViewModel: PlayerViewModel
) {
    playerViewModel.updateLayoutHostResolverVisibility(
        InternalPlayerScreen.SpeedSaver
    )
}

/**
 * The visibility flag is passed alongside SleepTimer, so the same call can show or hide the timer
 * screen.
 */
private fun setSleepTimerVisible(
    playerViewModel: PlayerViewModel,
    isVisible: Boolean
) {
    playerViewModel.updateLayoutHostResolverVisibility(
        InternalPlayerScreen.SleepTimer,
        isVisible
    )
}

/**
 * isFromUser only reaches the analytics call; the speed is applied the same way either way.
 */
internal fun setPlaybackSpeed(
    playerViewModel: PlayerViewModel,
    controlsViewModel: PlayerXControlsViewModel,
    playbackSpeed: Float,
    isFromUser: Boolean
) {
    controlsViewModel.onSetPlaybackSpeed(playbackSpeed)
    playerViewModel.trackChangePlayerSpeed(
        isFromUser,
        playbackSpeed
    )
}
