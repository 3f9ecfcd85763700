package ru.calvovel.android.core.models.genre

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = GenreEntity.TABLE_NAME)
data class GenreEntity(
    @ColumnInfo(name = COLUMN_LOCAL_ID)
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,

    @ColumnInfo(name = COLUMN_GENRE_ID)
    val genreId: Int,

    @ColumnInfo(name = COLUMN_NAME)
    val name: String,

    @ColumnInfo(name = COLUMN_IS_ROOT)
    val isRoot: Boolean,

    @ColumnInfo(name = COLUMN_HAS_CHILDREN)
    val hasChildren: Boolean,

    @ColumnInfo(name = COLUMN_COVER_URL)
    val coverUrl: String?,

    @ColumnInfo(name = COLUMN_URL)
    val url: String?,
) {
    companion object {
        const val TABLE_NAME = "genre"
        const val COLUMN_LOCAL_ID = "local_id"
        const val COLUMN_GENRE_ID = "genre_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_IS_ROOT = "is_root"
        const val COLUMN_HAS_CHILDREN = "has_children"
        const val COLUMN_COVER_URL = "cover_url"
        /**
         * url is a separate nullable column, distinct from cover_url.
         */
        const val COLUMN_URL = "url"
    }
}
