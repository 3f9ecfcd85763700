/*
 * Turns player errors into Retry or Error signals on a producer channel, using a shared counter to
 * limit how often renderer errors become retries. Playback starting resets the counter to zero, so
 * the limit counts failures with no playback in between.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.ProducerScope

/**
 * The counter goes 0, 1, 2, 3 over three Retry signals; a renderer error arriving with the counter
 * at 3 is sent as Error.
 */
private const val MAX_RETRY_COUNT = 3

class PlayerExtensionsWatchPlayerErrorListenerClosure1x1(
    private val playerRetryByRendererErrorCount: AtomicReference<Int?>,
    private val producerScope: ProducerScope<PlayerErrorWrapper?>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) playerRetryByRendererErrorCount.set(0)
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerError(error: PlaybackException) {
        // Ошибки рендерера повторяются ограниченное число раз
        if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_RENDERER
            && (playerRetryByRendererErrorCount.get() ?: 0) < MAX_RETRY_COUNT
        ) {
            // A null counter counts as zero, so the first renderer error stores 1.
            playerRetryByRendererErrorCount.set((playerRetryByRendererErrorCount.get() ?: 0) + 1)
            producerScope.trySend(PlayerErrorWrapper.Retry)
        } else {
            producerScope.trySend(PlayerErrorWrapper.Error(error))
        }
    }
}
