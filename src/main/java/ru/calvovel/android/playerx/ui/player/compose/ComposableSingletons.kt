/*
 * Supplies ready-made composable content for previews: a close icon, the driver-mode layout and
 * the full player layout. Each is fed with stub book data, fixed texts and callbacks that do
 * nothing. Every piece is stored as a val of type @Composable () -> Unit inside an object, so the
 * lambda is built once when the object initialises and can be handed as is to a preview or another
 * composable. The changing parts of each screen are wrapped in remembered state, so they keep
 * their identity across recompositions, while the fixed layout data is built again on every
 * composition.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData

/**
 * Holds the icon and driver-mode content as lambdas. Because they are vals of an object, each is
 * created once, when the object is first accessed, and the same instance is reused by every
 * caller.
 */
internal object `ComposableSingletons$PlayerDriverModeViewKt` {
  /**
   * Иконка закрытия
   */
  internal val `lambda$-90097399`: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.ic_close),
      contentDescription = stringResource(ru.calvovel.android.strings.R.string.reader_label_close),
      tint = MaterialTheme.colorScheme.contentPrimary
    )
  }

  /**
   * DriverModeLayout с заглушками вместо данных и пустыми колбеками
   */
  internal val `lambda$-1777853962`: @Composable () -> Unit = {
    val bookInfoStub: ArtCover = bookComposeStub()
    val coverStub: ArtCover = bookComposeStub()
    val playerData: MutableState<PlayerMutableData> = remember({
      // The state is created inside remember, so the same MutableState survives recomposition;
      // without it, every recomposition would hand DriverModeLayout a new state reset to these
      // values. The last argument is null, so no sleeper timer value is supplied, and isPlaying
      // starts as PAUSE. Each callback below is also remembered, so callbacks is built from the
      // same empty lambda instances on every recomposition.
      mutableStateOf(
        PlayerMutableData(
          200L,
          "10:00",
          "12:02",
          3000L,
          null
        )
      )
    })
    val isPlaying: MutableState<PlayPauseState> = remember({ mutableStateOf(PlayPauseState.PAUSE) })
    val onBack: Function0<Unit> = remember({ {} })
    val onBackToPlayer: Function0<Unit> = remember({ {} })
    val onShowNextBook: Function0<Unit> = remember({ {} })
    val onSliderValueChanged: Function0<Unit> = remember({ {} })
    val onSliderValueChangeFinished: Function1<Int, Unit> = remember({ {} })
    val onSwipe: Function1<PlayerClickSource, Unit> = remember({ {} })
    val onSpeedClick: Function1<PlayerClickSource, Unit> = remember({ {} })
    val onSpeedChanged: Function0<Unit> = remember({ {} })
    val onPlayDrivePauseClick: Function0<Unit> = remember({ {} })
    val onOpenNextChapter: Function2<PlayPauseState, PlayerClickSource, Unit> =
      remember({ { _, _ -> } })
    val onOpenPreviousChapter: Function0<Unit> = remember({ {} })
    val onRewindForward: Function1<Boolean, Unit> = remember({ {} })
    val onShowChaptersClick: Function0<Unit> = remember({ {} })
    val onBuyBookClick: Function0<Unit> = remember({ {} })
    val onBuyPodcastEpisodeClick: Function0<Unit> = remember({ {} })
    val onSubscribeClick: Function0<Unit> = remember({ {} })
    val onRequestBuyFullPodcastByShelf: Function0<Unit> = remember({ {} })
    val onSupportPodcastClick: Function0<Unit> = remember({ {} })
    val onShowAllEpisodesClick: Function0<Unit> = remember({ {} })
    val onPlayerBookClick: Function0<Unit> = remember({ {} })
    val onBookClick: Function0<Unit> = remember({ {} })
    val onPodcastClick: Function0<Unit> = remember({ {} })
    val onAuthorClick: Function0<Unit> = remember({ {} })
    val onReaderClick: Function0<Unit> = remember({ {} })
    val onShareClick: Function1<Boolean, Unit> = remember({ {} })
    val onLikeClick: Function0<Unit> = remember({ {} })
    val onBookmarkClick: Function0<Unit> = remember({ {} })
    val onHelpClick: Function1<PriceButtonConfig.ActionType?, Unit> = remember({ {} })
    val onNoActiveFullPodcastClick: Function0<Unit> = remember({ {} })
    val onRequestFullPodcastNotActiveBuyPreview: Function0<Unit> = remember({ {} })
    val onShowPodcastEpisodesClick: Function0<Unit> = remember({ {} })
    val callbacks = PlayerCallbacks(
      onBack,
      onBackToPlayer,
      onShowNextBook,
      onSliderValueChanged,
      onSliderValueChangeFinished,
      onSwipe,
      onSpeedClick,
      onSpeedChanged,
      onPlayDrivePauseClick,
      onOpenNextChapter,
      onOpenPreviousChapter,
      onRewindForward,
      onShowChaptersClick,
      onBuyBookClick,
      onBuyPodcastEpisodeClick,
      onSubscribeClick,
      onRequestBuyFullPodcastByShelf,
      onSupportPodcastClick,
      onShowAllEpisodesClick,
      onPlayerBookClick,
      onBookClick,
      onPodcastClick,
      onAuthorClick,
      onReaderClick,
      onShareClick,
      onLikeClick,
      onBookmarkClick,
      onHelpClick,
      onNoActiveFullPodcastClick,
      onRequestFullPodcastNotActiveBuyPreview,
      onShowPodcastEpisodesClick
    )
    val onCloseClick: Function0<Unit> = remember({ {} })

    DriverModeLayout(
      "Книга 1",
      100L,
      coverStub,
      bookInfoStub,
      playerData,
      isPlaying,
      callbacks,
      onCloseClick,
      10,
      15
    )
  }
}

/**
 * Внутренний объект Compose синглтонов для предпросмотра [PlayerLayout].
 */
internal object ComposableSingletons {

    /**
     * These are overloads of one no-op. A reference ::noOpAction picks the overload whose
     * parameters match the function type expected at that spot, so one name can fill callbacks
     * taking zero, one or two arguments. Every overload ignores its arguments and returns Unit.
     */
    private fun noOpAction() = Unit
    private fun noOpAction(v: Boolean) = Unit
    private fun noOpAction(v: Int) = Unit
    private fun noOpAction(v: PlayerClickSource) = Unit
    private fun noOpAction(v: PriceButtonConfig.ActionType) = Unit
    /**
     * This two-argument form serves callbacks that receive a play state together with the click
     * source.
     */
    private fun noOpAction(v: PlayPauseState, v2: PlayerClickSource) = Unit

    @Composable
    private fun composePlayerLayout() {
        // Every callback is a reference to a noOpAction overload, so taps, seeks and menu actions
        // in the preview change nothing. If a PlayerCallbacks parameter gains a function type that
        // no overload accepts, this call stops compiling until a matching overload is added.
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

        // Remembered so the same MutableState is kept across recompositions instead of being
        // recreated with these starting values each time. progress is 200, the clock texts are
        // "10:00" and "12:02", progressInBook is 600, and there is no sleeper timer.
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

        // Starts paused. It is held in remember, so any change made to it lasts until the preview
        // leaves the composition.
        val playPauseState = remember {
            mutableStateOf(PlayPauseState.PAUSE)
        }

        // This float state for the download progress is a primitive float state, so it avoids
        // boxing. It starts at 0f, in line with downloadProgress = 0f and
        // DownloadBookState.NotDownloaded in the layout data.
        val animationProgress = remember {
            mutableFloatStateOf(0f)
        }

        // The fixed layout data and the three remembered states go in together. The states are
        // passed as state objects rather than their values, so PlayerLayout reads their current
        // value whenever it composes. isPlayerVisible is fixed at false for this preview.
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
