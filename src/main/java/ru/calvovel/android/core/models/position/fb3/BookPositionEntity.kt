/*
 * Defines the Room table book_position, with one row per saved reading position keyed by a string
 * id, and every column name held as a companion constant that the annotations share.
 */
package ru.calvovel.android.core.models.position.fb3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = BookPositionEntity.TABLE_NAME
)
data class BookPositionEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,

    @ColumnInfo(name = COLUMN_POINTER)
    val pointer: String,

    @ColumnInfo(name = COLUMN_LAST_UPDATE)
    val lastUpdate: String,

    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: String,

    @ColumnInfo(name = COLUMN_SYNCED_WITH_SERVER)
    val syncedWithServer: Boolean,

    @ColumnInfo(name = COLUMN_VERSION)
    val version: Long?,

    @ColumnInfo(name = COLUMN_IS_EPUB)
    val isEpub: Boolean
) {
    /**
     * Annotation arguments must be compile-time constants, so these const vals let the entity and
     * any query text use identical names.
     */
    companion object {
        const val TABLE_NAME = "book_position"

        const val COLUMN_ID = "book_position_id"

        const val COLUMN_ART_ID = "art_id"

        const val COLUMN_POINTER = "pointer"

        const val COLUMN_LAST_UPDATE = "last_update"

        const val COLUMN_PERCENT = "percent"

        const val COLUMN_SYNCED_WITH_SERVER = "synced_with_server"

        /**
         * Backs the nullable version property, so this column may hold NULL.
         */
        const val COLUMN_VERSION = "version"

        const val COLUMN_IS_EPUB = "is_epub"
    }
}
