/*
 * Gathers every user action the player screen can raise into one immutable value of handler
 * functions, so the screen and its children can take a single parameter. The holder calls nothing
 * itself; whoever builds it decides what each handler does.
 */
package ru.calvovel.android.playerx.ui.player.compose

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

/**
 * Most handlers take no arguments. A few pass context through: seekTo passes an Int, and the
 * incremental seeks and play/pause pass a PlayerClickSource. The timer handler passes whether it
 * came from the mini player, and the buy handler passes the button's ActionType. Data-class
 * equality compares each lambda, so building fresh lambdas yields an unequal instance.
 */
data class PlayerCallbacks(
    val onClosePlayerClick: () -> Unit,
    val onMinimizeClick: () -> Unit,
    val onChaptersListClicked: () -> Unit,
    val onBookmarkIconClicked: () -> Unit,
    val onSeekTo: (value: Int) -> Unit,
    val onSeekForwardIncremental: (clickSource: PlayerClickSource) -> Unit,
    val onSeekBackIncremental: (clickSource: PlayerClickSource) -> Unit,
    val onSeekNextChapter: () -> Unit,
    val onSeekPrevChapter: () -> Unit,
    val onPlayPauseClicked: (PlayPauseState, PlayerClickSource) -> Unit,
    val onOpenPlaybackSpeedDialogClicked: () -> Unit,
    val onPlayerTimerButtonClicked: (fromMiniPlayer: Boolean) -> Unit,
    val onAboutBookClicked: () -> Unit,
    val onShareBookClicked: () -> Unit,
    val onPutToArchiveClicked: () -> Unit,
    val onRestoreFromArchiveClicked: () -> Unit,
    val onRemoveBookFromAllListClicked: () -> Unit,
    val onAddBookToBookListClicked: () -> Unit,
    val onOpenPlayerMenuClicked: () -> Unit,
    val onClosePlayerMenuClicked: () -> Unit,
    val onBookmarkDialogClosed: () -> Unit,
    val onDriverModeClicked: () -> Unit,
    val onCloseDriverModeClicked: () -> Unit,
    val onButtonSyncedClicked: () -> Unit,
    val onChangeWidgetState: (isOpened: Boolean) -> Unit,
    val onDownloadBookClicked: () -> Unit,
    val onCancelDownloadClicked: () -> Unit,
    val onBuyButtonClicked: (actionType: PriceButtonConfig.ActionType) -> Unit,
    val onSettingsClicked: () -> Unit,
    val closeOfflineModeView: () -> Unit,
    val screenLoaded: () -> Unit,
)
