package ru.calvovel.android.core.db.room.shelf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BookShelfEntity.TABLE_NAME)
data class BookShelfEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long = 0,
    @ColumnInfo(name = COLUMN_SHELF_ID)
    val shelfId: Int?,
    @ColumnInfo(name = COLUMN_BOOKS_COUNT)
    val booksCount: Long,
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String?
) {
    companion object {
        const val TABLE_NAME = "book_shelf"
        const val COLUMN_ID = "id"
        const val COLUMN_SHELF_ID = "shelf_id"
        const val COLUMN_BOOKS_COUNT = "books_count"
        const val COLUMN_TITLE = "title"
    }
}
