/*
 * Stores a link from a main book to one of its alternative versions as a Room row, with the
 * version's type kept as a plain Int.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets a main book have many alternatives but keeps each pair once; book_type
 * lies outside the key, so one pair can't hold two types.
 */
@Entity(
    tableName = "book_to_alternative_book",
    primaryKeys = [
        "main_book_id",
        "alternative_book_id"
    ]
)
data class BookToAlternativeBookEntity(
    @ColumnInfo(name = "main_book_id")
    val mainBookId: Long,
    @ColumnInfo(name = "alternative_book_id")
    val alternativeBookId: Long,
    @ColumnInfo(name = "book_type")
    val bookType: Int
) {
    /**
     * These must stay equal to the strings in the annotations above, or code using them would name
     * other columns.
     */
    companion object {
        const val BOOK_TO_ALTERNATIVE_BOOK_TABLE = "book_to_alternative_book"
        const val MAIN_BOOK_ID = "main_book_id"
        const val ALTERNATIVE_BOOK_ID = "alternative_book_id"
        const val BOOK_TYPE = "book_type"
    }
}
