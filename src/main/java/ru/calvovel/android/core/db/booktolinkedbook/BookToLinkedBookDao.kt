/*
 * Room access to links from a main book to its linked books: read them by main id, insert with
 * replace, delete by main id, or swap the whole set for one id.
 */
package ru.calvovel.android.core.db.booktolinkedbook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.calvovel.android.core.models.room.BookToLinkedBookEntity

@Dao
interface BookToLinkedBookDao {
    @Query("SELECT * from $BOOK_TO_LINKED_BOOK_TABLE WHERE $MAIN_BOOK_ID = :mainBookId")
    suspend fun getBookToLinkedBooksByMainBookId(mainBookId: Long): List<BookToLinkedBookEntity>

    /**
     * A row whose main and linked ids already exist overwrites the old row, art group included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rightHolderEntities: List<BookToLinkedBookEntity>)

    /**
     * Delete and insert run in one transaction, so a failed insert rolls the delete back. An empty
     * list leaves the id with no links.
     */
    @Transaction
    suspend fun resetBookToLinkedBookForId(bookId: Long, bookToLinkedBookEntities: List<BookToLinkedBookEntity>) {
        deleteAllBookToLinkedBooksByMainBookId(bookId)
        insertAll(bookToLinkedBookEntities)
    }

    @Query("DELETE FROM $BOOK_TO_LINKED_BOOK_TABLE WHERE $MAIN_BOOK_ID =:bookId")
    suspend fun deleteAllBookToLinkedBooksByMainBookId(bookId: Long)
}
