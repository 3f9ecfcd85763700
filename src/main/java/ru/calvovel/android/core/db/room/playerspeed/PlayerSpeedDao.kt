/*
 * Declares the queries on the player_speed table, which holds one speed per art_id together with a
 * synced flag. Callers read or replace a speed, collect rows still flagged unsynced, then mark
 * each art_id synced one by one.
 */
package ru.calvovel.android.core.db.room.playerspeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvovel.android.core.models.room.PlayerSpeedEntity

@Dao
interface PlayerSpeedDao {

    @Query("SELECT * FROM player_speed WHERE art_id = :artId")
    suspend fun getPlayerSpeed(artId: Long): PlayerSpeedEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayerSpeed(playerSpeedEntity: PlayerSpeedEntity)

    @Query("DELETE FROM player_speed")
    suspend fun clear()

    /**
     * Returns an empty list when every row is already synced.
     */
    @Query("SELECT * FROM player_speed WHERE synced = 0")
    suspend fun getAllNotSynced(): List<PlayerSpeedEntity>

    /**
     * Updates nothing when no row has this art_id.
     */
    @Query("UPDATE player_speed SET synced = 1 WHERE art_id = :artId")
    suspend fun updateSynced(artId: Long)
}
