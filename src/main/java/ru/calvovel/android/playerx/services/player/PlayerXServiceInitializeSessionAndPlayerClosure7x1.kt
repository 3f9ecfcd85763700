/*
 * Suspending function object that sets the captured playback speed on the ExoPlayer, then
 * subscribes the service to player settings.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.CoroutineScope

internal class PlayerXServiceInitializeSessionAndPlayerClosure7x1(
  private val exoPlayer: ExoPlayer,
  private val speed: Float,
  private val service: PlayerXService,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is never used.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    exoPlayer.setPlaybackSpeed(speed)
    service.subscribeOnPlayerSettings()
  }
}
