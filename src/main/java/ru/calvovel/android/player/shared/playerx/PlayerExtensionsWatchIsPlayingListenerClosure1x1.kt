/*
 * Turns player loading, playing and idle events into PlayerStateData values sent through a
 * producer channel and filtered to one book. Each callback delegates to checkAndSendState. That
 * function sends only when the current item's bookId or podcastParentId equals the watched id, or
 * when no id is watched.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

class PlayerExtensionsWatchIsPlayingListenerClosure1x1(
    private val player: Player,
    private val bookId: Long?,
    private val producerScope: ProducerScope<PlayerStateData?>
) : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        checkAndSendState(player, bookId, producerScope)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        checkAndSendState(player, bookId, producerScope)
    }

    /**
     * Only the idle state is reported here, and the player's own state is replaced with STOPPED;
     * other playback states are left to the loading and playing callbacks.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_IDLE) checkAndSendState(
            player,
            bookId,
            producerScope,
            PlayPauseButtonViewState.STOPPED
        )
    }
}

/**
 * Sends the player's state (or [state] when given) while the current item belongs to [bookId], or
 * always when [bookId] is null.
 */
private fun checkAndSendState(
    player: Player,
    bookId: Long?,
    producerScope: ProducerScope<PlayerStateData?>,
    state: PlayPauseButtonViewState? = null
) {
    val currentBookId = player.currentMediaItem?.bookId
    val parentBookId = player.currentMediaItem?.podcastParentId
    if (bookId == null ||
        (currentBookId != null && bookId == currentBookId) ||
        (parentBookId != null && bookId == parentBookId)
    ) {
        // trySend does not suspend, so a value the channel cannot take is dropped.
        producerScope.trySend(PlayerStateData(state ?: player.playState, currentBookId))
    }
}
