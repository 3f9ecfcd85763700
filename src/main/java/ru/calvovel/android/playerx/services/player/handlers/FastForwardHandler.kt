/*
 * Handles a fast-forward command by seeking the player forward and always returning 0.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player

internal class FastForwardHandler(
    private val player: Player
) : CommandHandler {
    override suspend fun handle(): Int {
        player.seekForward()
        return 0
    }
}
