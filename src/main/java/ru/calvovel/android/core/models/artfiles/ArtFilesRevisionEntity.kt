/*
 * Room entity that stores one revision string per art, keyed by artId, so the table holds at most
 * one row for each art.
 */
package ru.calvovel.android.core.models.artfiles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ArtFilesRevisionEntity.TABLE_NAME)
data class ArtFilesRevisionEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_REVISION)
    val revision: String
) {
    companion object {
        const val TABLE_NAME = "art_files_revision"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_REVISION = "revision"
    }
}
