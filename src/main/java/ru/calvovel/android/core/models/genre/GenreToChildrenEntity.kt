/*
 * Room table of parent-to-child genre links, one row per pair; the companion constants give the
 * table and column names that relation classes join on.
 */
package ru.calvovel.android.core.models.genre

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, so Room generates the key on insert and callers supply only the two genre
 * ids.
 */
@Entity(tableName = GenreToChildrenEntity.TABLE_NAME)
public data class GenreToChildrenEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Int = 0,
    @ColumnInfo(name = COLUMN_PARENT_ID)
    val parentId: Int,
    @ColumnInfo(name = COLUMN_CHILDREN_ID)
    val childrenId: Int
) {
    companion object {
        const val TABLE_NAME = "genre_to_children"

        const val COLUMN_ID = "id"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_CHILDREN_ID = "children_id"
    }
}
