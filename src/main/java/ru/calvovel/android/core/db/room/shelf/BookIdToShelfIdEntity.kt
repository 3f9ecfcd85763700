/*
 * Defines a Room row that links one book to one shelf, keyed by a text id.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BookIdToShelfIdEntity.TABLE_NAME)
data class BookIdToShelfIdEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = COLUMN_BOOKS_ID)
    val bookId: Long,
    @ColumnInfo(name = COLUMN_SHELF_ID)
    val shelfId: Long
) {
    companion object {
        const val TABLE_NAME = "book_id_to_shelf_id"
        const val COLUMN_ID = "id"
        const val COLUMN_BOOKS_ID = "book_id"
        const val COLUMN_SHELF_ID = "shelf_id"
    }

    /**
     * Derives the key from the pair: book 42 on shelf 7 gets the id "42/7". Inserting the same
     * pair again with REPLACE therefore overwrites the existing row instead of adding a second
     * one.
     */
    constructor(
        bookId: Long,
        shelfId: Long
    ) : this(id = "$bookId/$shelfId", bookId = bookId, shelfId = shelfId)
}
