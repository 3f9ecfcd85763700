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
            onBackClick = ::noOpAction,
            onInfoClick = ::noOpAction,
            onSpeedClick = ::noOpAction,
            onSleepTimerClick = ::noOpAction,
            onSeek = ::noOpAction,
            onNext = ::noOpAction,
            onPrevious = ::noOpAction,
            onLikeClick = ::noOpAction,
            onSaveForLaterClick = ::noOpAction,
            onPlayPauseClick = ::noOpAction,
            onHideCompleted = ::noOpAction,
            onSkipAd = ::noOpAction,
            onBuyBookClick = ::noOpAction,
            onSubscribeClick = ::noOpAction,
            onSupportClick = ::noOpAction,
            onSleepTimerEnableToggle = ::noOpAction,
            onContentWarningShow = ::noOpAction,
            onShowExtraThroughYandex = ::noOpAction,
            onShowExtraThroughVk = ::noOpAction,
            onAccountVerify = ::noOpAction,
            onStartListening = ::noOpAction,
            onPlayFailedBook = ::noOpAction,
            onDismissPlayFailedBookDialog = ::noOpAction,
            onShowDismissPlayFailedBookDialog = ::noOpAction,
            onIsHorizontalChanged = ::noOpAction,
            onSeekCommit = ::noOpAction,
            onSaveAsDefaultClick = ::noOpAction,
            onPriceButtonClick = ::noOpAction,
            onChapterInfoClick = ::noOpAction,
            onChapterListClick = ::noOpAction,
            onFooterReviewsClick = ::noOpAction,
        )
        // Two arguments are positional, so they bind by position after named ones; reordering the
        // constructor's parameters would silently move these false and null values.
        val playerLayoutData = PlayerLayoutData(
            isPrivate = false,
            hasAudio = true,
            coverBook = bookComposeStub(),
            bigCoverBook = bookComposeStub(),
            chapterDescription = "Глава 1",
            chapterName = "Тайтал книги",
            durationInMs = 300L,
            durationInSec = 2000L,
            artCoverColorArray = persistentListOf(),
            isSonicPlayer = false,
            playSpeed = 1.5f,
            null,
            authorName = "Author",
            isAudioAd = false,
            canAnimate = false,
            isCoverNeedsInverse = false,
            false,
            shouldShowSleepTimer = true,
            shouldShowSpeed = false,
            shouldShowSaveAsDefault = true,
            downloadBookState = DownloadBookState.NotDownloaded,
            contentWarningText = "",
            bottomPlayerConfig = null,
            adSkippingSecondsLeft = 0f,
            isSkipAdAbled = false,
            initialBitrateInKbps = 40,
            finalBitrateInKbps = 32,
            canHorizontal = true,
            highlightBitrateLow = false,
            isStandardQuality = true,
            voiceoverForSelectionConfig = null,
        )

        // Wrapped in remember so the state survives recomposition of the preview instead of
        // resetting to these values each time.
        val mutableData = remember {
            mutableStateOf(
                PlayerMutableData(
                    positionInSec = 200,
                    positionFormatted = "10:00",
                    durationFormatted = "12:02",
                    progressValue = 600L,
                    lastSeekValue = null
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
            playerCallbacks = actions,
            layoutData = playerLayoutData,
            playerMutableData = mutableData,
            playPauseState = playPauseState,
            animationProgress = animationProgress,
            showTooltip = false
        )
    }

    /** Превью экрана плеера */
    val playerLayoutPreview: @Composable () -> Unit = { composePlayerLayout() }

}
