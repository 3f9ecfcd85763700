/*
 * Stores one row per artId in the Room table player_speed, because artId is the primary key. Each
 * row holds a Float speed and a Boolean synced flag, and every column is NOT NULL.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PlayerSpeedEntity.TABLE_NAME)
data class PlayerSpeedEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_SPEED)
    val speed: Float,
    @ColumnInfo(name = COLUMN_SYNCED)
    val synced: Boolean
) {
    companion object {
        const val TABLE_NAME = "player_speed"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_SPEED = "speed"
        const val COLUMN_SYNCED = "synced"
    }
}
