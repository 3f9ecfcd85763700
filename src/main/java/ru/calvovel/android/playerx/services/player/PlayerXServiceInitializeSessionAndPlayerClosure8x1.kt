/*
 * Suspending block that sets the given playback speed on the ExoPlayer and then calls the
 * service's settings subscription, in that order, each time it is invoked.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal class PlayerXServiceInitializeSessionAndPlayerClosure8x1(
    private val exoPlayer: ExoPlayer,
    private val speed: Float,
    private val service: PlayerXService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        exoPlayer.setPlaybackSpeed(speed)
        service.subscribeOnPlayerSettings()
    }
}
