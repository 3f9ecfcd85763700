package ru.calvovel.android.core.models.genre

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TagEntity.TABLE_NAME)
public data class TagEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int,
    @ColumnInfo(name = COLUMN_NAME)
    val name: String,
    @ColumnInfo(name = COLUMN_UUID)
    val uuid: String,
    @ColumnInfo(name = COLUMN_URL)
    val url: String?
) {
    companion object {
        const val TABLE_NAME = "tag"
        /**
         * The key column is tag_id, not id; ArtToTagListRelation joins on this constant.
         */
        const val COLUMN_ID = "tag_id"
        const val COLUMN_UUID = "uuid"
        const val COLUMN_NAME = "name"
        const val COLUMN_URL = "url"
    }
}
