/*
 * Contract for attaching objects to a player and releasing them.
 */
package ru.calvovel.android.playerx.services.player.interactors.base

import androidx.media3.common.Player

interface PlayerInteractor {
    suspend fun attach(player: Player)
    suspend fun release()
}
