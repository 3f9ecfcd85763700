/*
 * Handles each item from a player error flow. An Error is only logged, as a warning with its
 * message and as info with its error code name. A Retry waits, then prepares the player again and
 * restarts playback.
 */
package ru.calvovel.android.playerx.services.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper

internal class PlayerErrorCollector(private val service: PlayerXService,
                           private val player: LitresPlayer): FlowCollector<PlayerErrorWrapper> {
    override suspend fun emit(error: PlayerErrorWrapper) {
        when (error) {
            is PlayerErrorWrapper.Error -> {
                service.logger.w(
                    "player_x",
                    "Service ignored player error: ${error.exception.message}"
                )
                service.logger.i(
                    "logs4support::",
                    "Player error ${error.exception.errorCodeName}"
                )
            }

            PlayerErrorWrapper.Retry -> {
                // The 200 ms delay suspends without blocking the thread, and play is called only
                // after prepare.
                delay(200)
                player.prepare()
                player.play()
            }
        }
    }
}
