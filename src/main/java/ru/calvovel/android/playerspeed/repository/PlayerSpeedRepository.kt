/*
 * Declares suspending operations to read, store, clear and sync per-art playback speeds, which
 * implementations back with their own sources.
 */
package ru.calvovel.android.playerspeed.repository

import ru.calvovel.android.playerspeed.model.PlayerSpeedDomain

interface PlayerSpeedRepository {

    suspend fun clear()

    suspend fun getPlayerSpeedForArt(artId: Long): PlayerSpeedDomain?

    suspend fun getPlayerSpeedForArts(): List<PlayerSpeedDomain>

    suspend fun setPlayerSpeedForArt(playerSpeedDomain: PlayerSpeedDomain)

    suspend fun syncPlayerSpeed()
}
