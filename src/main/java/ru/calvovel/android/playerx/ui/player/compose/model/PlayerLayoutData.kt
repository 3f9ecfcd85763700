/*
 * Gathers into one immutable value what the player screen draws: titles, covers, durations,
 * bookmark positions, menu and price-button config, and download, sync and offline flags.
 * primaryCoverUrl, menuConfig, buyButtonType and coverBitmap may be null, while secondaryCoverUrl
 * is required. Two extension functions convert PlayPauseState to PlayPauseButtonViewState and
 * back, entry by entry.
 */
package ru.calvovel.android.playerx.ui.player.compose.model

import android.graphics.Bitmap
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig

// это просто набор данных, который нужно передать чтобы нарисовать новый плеер
data class PlayerLayoutData(
    val isFragment: Boolean,
    val hasBookmark: Boolean,
    val primaryCoverUrl: ArtCover?,
    val secondaryCoverUrl: ArtCover,
    val chapterTitle: String,
    val bookTitle: String,
    val durationInChapterInSec: Long,
    val totalDurationInBookInSec: Long,
    val bookmarks: ImmutableList<Float>,
    val isTimerActive: Boolean,
    val currentSpeed: Float,
    val menuConfig: MenuConfig?,
    val authorName: String,
    val isMenuVisible: Boolean,
    val shouldShowBookmarkDialog: Boolean,
    val isBookmarkAddedWithDialog: Boolean,
    val isDriverModeVisible: Boolean,
    val hasSyncedBook: Boolean,
    val syncedInProgress: Boolean,
    val isTimeLeftWidgetAsPercent: Boolean,
    val downloadBookState: DownloadBookState,
    val buyButtonText: String,
    val buyButtonType: PriceButtonConfig.ActionType?,
    val downloadProgress: Float,
    val isCurrentChapterLast: Boolean,
    val rewindForwardValue: Int,
    val rewindBackwardValue: Int,
    val isSettingsEnabled: Boolean,
    val isSettingsVisited: Boolean,
    val isOfflineMode: Boolean,
    val coverBitmap: Bitmap?,
)

/**
 * The when is exhaustive over the enum, so a new PlayPauseState constant stops compilation until
 * it is mapped here; each value maps to the view state of the same name.
 */
fun PlayPauseState.toPresentationModel(): PlayPauseButtonViewState {
    return when (this) {
        PlayPauseState.PLAY -> PlayPauseButtonViewState.PLAY
        PlayPauseState.PAUSE -> PlayPauseButtonViewState.PAUSE
        PlayPauseState.BUFFERING -> PlayPauseButtonViewState.BUFFERING
        PlayPauseState.STOPPED -> PlayPauseButtonViewState.STOPPED
    }
}
/**
 * Inverse of toPresentationModel: each value maps to the state of the same name, so a round trip
 * gives back the starting value.
 */
fun PlayPauseButtonViewState.toUIModel(): PlayPauseState {
    return when (this) {
        PlayPauseButtonViewState.PLAY -> PlayPauseState.PLAY
        PlayPauseButtonViewState.PAUSE -> PlayPauseState.PAUSE
        PlayPauseButtonViewState.BUFFERING -> PlayPauseState.BUFFERING
        PlayPauseButtonViewState.STOPPED -> PlayPauseState.STOPPED
    }
}
