/*
 * Holds one immutable snapshot of what the player screen shows: the book and cover, playback
 * state, position and speed, bookmarks, menus and inner screens, download status, and settings
 * flags. It implements the UIState type from the mvvm package. Every property is a val, so a
 * changed state is a new instance, typically made with the data class copy(). Because every
 * parameter has a default, UiState() alone gives a complete starting state.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import android.graphics.Bitmap
import androidx.media3.common.PlaybackParameters
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.domain.models.PlayerTitle
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.compose.InternalPlayerScreen
import ru.calvovel.android.playerx.ui.player.compose.model.DownloadBookState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

/**
 * The start state is buffering, not downloaded, with progress 0f, so the screen can render before
 * any book arrives. All nullable fields start as null and must be handled when absent. The
 * defaults make rewind forward 30 and backward 15, and isSettingsVisited starts true while
 * isSettingsEnabled starts false.
 */
data class UiState(
    val bookPlayerX: BookPlayerX? = null,
    val hqCover: ArtCover? = null,
    val priceButtonConfig: PriceButtonConfig? = null,
    val sleepTimer: Long? = null,
    val playingState: PlayPauseState = PlayPauseState.BUFFERING,
    val contentPosition: TotalContentPosition? = null,
    val playerPlaybackParameters: PlaybackParameters? = null,
    val menuConfig: MenuConfig? = null,
    val userBookmarks: ImmutableList<Float> = persistentListOf(),
    val playerTitle: PlayerTitle? = null,
    val isLastChapter: Boolean = false,
    val hasGapAfterCurrentChapter: Boolean = false,
    val shouldShowBookmarkDialog: Boolean = false,
    val isBookmarkAddedWithDialog: Boolean = false,
    val isPlayerMenuVisible: Boolean = false,
    val isDriverModeVisible: Boolean = false,
    val internalPlayerScreenVisible: InternalPlayerScreen = InternalPlayerScreen.None,
    val isTimeLeftWidgetAsPercent: Boolean = false,
    val downloadBookState: DownloadBookState = DownloadBookState.NotDownloaded,
    val downloadProgress: Float = 0f,
    val rewindForwardValue: Int = 30,
    val rewindBackwardValue: Int = 15,
    val isSettingsEnabled: Boolean = false,
    val isSettingsVisited: Boolean = true,
    val isOfflineMode: Boolean = false,
    val imageBitmap: Bitmap? = null
) : UIState
