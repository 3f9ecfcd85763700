/*
 * Rewinds by calling seekBack on the player and always returns 0.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player

internal class RewindHandler(
    private val player: Player
) : CommandHandler {

    override suspend fun handle(): Int {
        player.seekBack()
        return 0
    }
}
