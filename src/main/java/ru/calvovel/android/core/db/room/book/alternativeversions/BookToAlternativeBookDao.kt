/*
 * Room DAO for rows that link a main book to its alternative books. The two reset methods run a
 * delete followed by an insert inside one transaction. A failed insert therefore also rolls back
 * the delete.
 */
package ru.calvovel.android.core.db.room.book.alternativeversions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity

@Dao
interface BookToAlternativeBookDao {

    /**
     * REPLACE overwrites a row with the same key, main_book_id plus alternative_book_id, so
     * inserting an existing pair with a new book_type updates that type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>)

    @Query("DELETE FROM book_to_alternative_book WHERE main_book_id =:mainBookId")
    suspend fun deleteAllBookToAlternativeBooksByMainBookId(mainBookId: Long)

    /**
     * An empty list matches no rows and deletes nothing.
     */
    @Query("DELETE FROM book_to_alternative_book WHERE main_book_id IN (:mainBookIds)")
    suspend fun deleteAllBookToAlternativeBooksByMainBookIds(mainBookIds: List<Long>)

    @Query("SELECT * FROM book_to_alternative_book WHERE main_book_id = :mainBookId")
    suspend fun getBookToAlternativeBooksByMainBookId(mainBookId: Long): List<BookToAlternativeBookEntity>

    @Transaction
    suspend fun resetBookToAlternativeBooksForId(bookId: Long, bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>) {
        deleteAllBookToAlternativeBooksByMainBookId(bookId)
        insertAll(bookToAlternativeBookEntities)
    }

    @Transaction
    suspend fun resetBookToAlternativeBooksForIdInBulk(bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>) {
        // The entities' own main ids decide what is cleared. For example, entities with main ids
        // 5, 5 and 7 remove every old link of books 5 and 7, then insert the three new rows. Books
        // not in the list keep their links, and an empty list changes nothing.
        deleteAllBookToAlternativeBooksByMainBookIds(bookToAlternativeBookEntities.map { it.mainBookId }.distinct())
        insertAll(bookToAlternativeBookEntities)
    }
}
