package ru.calvovel.android.core.models.genre

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ArtIdToTagIdEntity.TABLE_NAME)
data class ArtIdToTagIdEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_TAG_ID)
    val tagId: Int
) {
    companion object {
        const val TABLE_NAME = "art_id_to_tag_id"
        /**
         * The primary key column is named art_to_tag_id, not id, so raw queries must use this
         * name.
         */
        const val COLUMN_ID = "art_to_tag_id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_TAG_ID = "tag_id"
    }
}
