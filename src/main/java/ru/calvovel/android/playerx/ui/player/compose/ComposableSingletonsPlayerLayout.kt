/*
 * Renders the player screen in the IDE preview by calling PlayerLayout with fixed sample data and
 * callbacks that do nothing. The PlayerCallbacks instance is built from the private top-level
 * functions at the end of the file. Each of those functions ignores its arguments and returns
 * Unit, so interacting with the preview has no effect. The changing parts of the screen, such as
 * playback progress, play or pause state and download progress, are passed as remembered Compose
 * state holders rather than as plain values.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

@Composable
@Preview
internal fun renderPlayerLayoutPreview() {
    // The callback references are passed by position, so their order must follow the
    // PlayerCallbacks parameter order. Swapping two references with the same signature, such as
    // onSkipBack and onSkipForward, would still compile but would wire each one to the wrong slot.
    PlayerLayout(
        // Every callback is a no-op in the preview.
        callbacks = PlayerCallbacks(
            ::onDismiss,
            ::onSkipBack,
            ::onSkipForward,
            ::onMenuClosed,
            ::onSpeedSelected,
            ::onAuthorClick,
            ::onSourceClick,
            ::onBookmarkClick,
            ::onShareClick,
            ::onPlayPauseClick,
            ::onBackClick,
            ::onToggleChanged,
            ::onCoverClick,
            ::onPlayClick,
            ::onChapterNext,
            ::onChapterPrevious,
            ::onSpeedClick,
            ::onTimerClick,
            ::onDownloadClick,
            ::onFavoriteClick,
            ::onQueueClick,
            ::onRewindClick,
            ::onForwardClick,
            ::onCloseClick,
            ::onSeekEnabledChanged,
            ::onSubscribeClick,
            ::onLikeClick,
            ::onPriceActionClick,
            ::onOpenBookClick,
            ::onSettingsClick,
            ::onRetryClick
        ),
        data = PlayerLayoutData(
            isFragment = false,
            hasBookmark = true,
            primaryCoverUrl = bookComposeStub(),
            secondaryCoverUrl = bookComposeStub(),
            chapterTitle = "Глава 1",
            bookTitle = "Тайтал книги",
            durationInChapterInSec = 300,
            totalDurationInBookInSec = 2000,
            bookmarks = persistentListOf(),
            isTimerActive = false,
            currentSpeed = 1.5f,
            menuConfig = null,
            authorName = "Author",
            isMenuVisible = false,
            shouldShowBookmarkDialog = false,
            isBookmarkAddedWithDialog = false,
            isDriverModeVisible = false,
            hasSyncedBook = true,
            syncedInProgress = false,
            isTimeLeftWidgetAsPercent = true,
            downloadBookState = DownloadBookState.NotDownloaded,
            buyButtonText = "",
            buyButtonType = null,
            downloadProgress = 0f,
            isCurrentChapterLast = false,
            rewindForwardValue = 40,
            rewindBackwardValue = 32,
            isSettingsEnabled = true,
            isSettingsVisited = false,
            isOfflineMode = true,
            coverBitmap = null
        ),
        playerMutableState = remember {
            // remember keeps the same state object across recompositions of the preview. The
            // sample sets progress to 200 and progressInBook to 600, both below the chapter and
            // book durations of 300 and 2000 given above.
            mutableStateOf(
                PlayerMutableData(
                    progress = 200,
                    currentTime = "10:00",
                    timeLeft = "12:02",
                    progressInBook = 600,
                    sleeperTimer = null,
                )
            ) },
        playerPauseState = remember { mutableStateOf(PlayPauseState.PAUSE) },
        bookDownloadProgress = remember { mutableFloatStateOf(0f) },
        isPlayerVisible = false
    )
}

/**
 * The parameter list of each stub matches the function type PlayerCallbacks expects at that
 * position, so the references above type-check; the bodies discard every argument.
 */
private fun onPriceActionClick(type: PriceButtonConfig.ActionType) = Unit
private fun onToggleChanged(checked: Boolean) = Unit
private fun onDismiss() = Unit
private fun onSkipBack() = Unit
private fun onSkipForward() = Unit
private fun onMenuClosed() = Unit
private fun onSpeedSelected(index: Int) = Unit
private fun onBookmarkClick() = Unit
private fun onShareClick() = Unit
/**
 * Unlike the parameterless stubs around it, this one receives both the requested play state and
 * where the click came from.
 */
private fun onPlayPauseClick(playState: PlayPauseState, clickSource: PlayerClickSource) = Unit
private fun onBackClick() = Unit
private fun onCoverClick() = Unit
private fun onPlayClick() = Unit
private fun onChapterNext() = Unit
private fun onChapterPrevious() = Unit
private fun onSpeedClick() = Unit
private fun onTimerClick() = Unit
private fun onDownloadClick() = Unit
private fun onFavoriteClick() = Unit
private fun onQueueClick() = Unit
private fun onRewindClick() = Unit
private fun onForwardClick() = Unit
private fun onCloseClick() = Unit
/**
 * Like onSourceClick at the end, this stub receives a PlayerClickSource and ignores it.
 */
private fun onAuthorClick(source: PlayerClickSource) = Unit
private fun onSubscribeClick() = Unit
private fun onLikeClick() = Unit
private fun onSeekEnabledChanged(isEnabled: Boolean) = Unit
private fun onOpenBookClick() = Unit
private fun onSettingsClick() = Unit
private fun onRetryClick() = Unit
private fun onSourceClick(source: PlayerClickSource) = Unit
