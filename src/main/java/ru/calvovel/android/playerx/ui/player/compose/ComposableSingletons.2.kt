package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

/**
 * Внутренний объект Compose синглтонов для предпросмотра [PlayerLayout].
 */
internal object ComposableSingletons {

    /**
     * Overloads differ only by parameter list, so each callable reference below resolves to the
     * overload matching the expected callback type; any new callback shape needs its own overload.
     */
    private fun noOpAction() = Unit
    private fun noOpAction(v: Boolean) = Unit
    private fun noOpAction(v: Int) = Unit
    private fun noOpAction(v: PlayerClickSource) = Unit
    private fun noOpAction(v: PriceButtonConfig.ActionType) = Unit
    private fun noOpAction(v: PlayPauseState, v2: PlayerClickSource) = Unit

    @Composable
    private fun composePlayerLayout() {
        // Every callback is a no-op, so clicks in the preview change no state and nothing redraws
        // from interaction.
        val actions = PlayerCallbacks(
            onClosePlayerClick = ::noOpAction,
            onMinimizeClick = ::noOpAction,
            onChaptersListClicked = ::noOpAction,
            onBookmarkIconClicked = ::noOpAction,
            onSeekTo = ::noOpAction,
            onSeekForwardIncremental = ::noOpAction,
            onSeekBackIncremental = ::noOpAction,
            onSeekNextChapter = ::noOpAction,
            onSeekPrevChapter = ::noOpAction,
            onPlayPauseClicked = ::noOpAction,
            onOpenPlaybackSpeedDialogClicked = ::noOpAction,
            onPlayerTimerButtonClicked = ::noOpAction,
            onAboutBookClicked = ::noOpAction,
            onShareBookClicked = ::noOpAction,
            onPutToArchiveClicked = ::noOpAction,
            onRestoreFromArchiveClicked = ::noOpAction,
            onRemoveBookFromAllListClicked = ::noOpAction,
            onAddBookToBookListClicked = ::noOpAction,
            onOpenPlayerMenuClicked = ::noOpAction,
            onClosePlayerMenuClicked = ::noOpAction,
            onBookmarkDialogClosed = ::noOpAction,
            onDriverModeClicked = ::noOpAction,
            onCloseDriverModeClicked = ::noOpAction,
            onButtonSyncedClicked = ::noOpAction,
            onChangeWidgetState = ::noOpAction,
            onDownloadBookClicked = ::noOpAction,
            onCancelDownloadClicked = ::noOpAction,
            onBuyButtonClicked = ::noOpAction,
            onSettingsClicked = ::noOpAction,
            closeOfflineModeView = ::noOpAction,
            screenLoaded = ::noOpAction,
        )
        // Every argument is named after the constructor's parameter, in its order.
        val playerLayoutData = PlayerLayoutData(
            isFragment = false,
            hasBookmark = true,
            primaryCoverUrl = bookComposeStub(),
            secondaryCoverUrl = bookComposeStub(),
            chapterTitle = "Глава 1",
            bookTitle = "Тайтал книги",
            durationInChapterInSec = 300L,
            totalDurationInBookInSec = 2000L,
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
            coverBitmap = null,
        )

        // Wrapped in remember so the state survives recomposition of the preview instead of
        // resetting to these values each time.
        val mutableData = remember {
            mutableStateOf(
                PlayerMutableData(
                    progress = 200,
                    currentTime = "10:00",
                    timeLeft = "12:02",
                    progressInBook = 600L,
                    sleeperTimer = null
                )
            )
        }

        // Starts paused, so the preview shows the play button rather than the playing state.
        val playPauseState = remember {
            mutableStateOf(PlayPauseState.PAUSE)
        }

        // Zero progress renders the layout at the start of its animation.
        val animationProgress = remember {
            mutableFloatStateOf(0f)
        }

        // Tooltip is off so it does not cover the layout in the preview.
        PlayerLayout(
            callbacks = actions,
            data = playerLayoutData,
            playerMutableState = mutableData,
            playerPauseState = playPauseState,
            bookDownloadProgress = animationProgress,
            isPlayerVisible = false
        )
    }

    /** Превью экрана плеера */
    val playerLayoutPreview: @Composable () -> Unit = { composePlayerLayout() }

}
