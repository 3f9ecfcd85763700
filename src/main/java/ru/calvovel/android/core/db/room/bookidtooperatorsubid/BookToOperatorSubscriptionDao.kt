/*
 * Room contract for the table that pairs book ids with operator subscription ids. It covers reads
 * for one or many books, inserts, deletes, and two delete-then-insert resets that Room runs as
 * single transactions.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity

@Dao
interface BookToOperatorSubscriptionDao {

    @Query("SELECT * FROM book_to_operator_sub_table WHERE book_id =:bookId")
    suspend fun getOperatorSubIdsByBookId(bookId: Long): List<BookToOperatorSubscriptionEntity>

    @Query("SELECT * FROM book_to_operator_sub_table WHERE book_id IN (:bookIds)")
    suspend fun getOperatorSubIdsByBookIds(bookIds: List<Long>): List<BookToOperatorSubscriptionEntity>

    /**
     * The migration gives the table a two-column primary key, so a repeated book and subscription
     * pair replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>)

    @Query("DELETE FROM book_to_operator_sub_table WHERE book_id =:bookId")
    suspend fun deleteBookToOperatorSubscriptionsByBookId(bookId: Long)

    @Query("DELETE FROM book_to_operator_sub_table WHERE book_id IN (:bookIds)")
    suspend fun deleteBookToOperatorSubscriptionsByBookIds(bookIds: List<Long>)

    @Query("DELETE FROM book_to_operator_sub_table")
    suspend fun clear()

    /**
     * Replaces one book's subscriptions. The entities are inserted as given, so any entity naming
     * another book adds rows to that book without clearing its old ones.
     */
    @Transaction
    suspend fun resetBooksOperatorSubscriptions(
        bookId: Long,
        bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>,
    ) {
        deleteBookToOperatorSubscriptionsByBookId(bookId)
        insertAll(bookToOperatorSubscriptionEntities)
    }

    /**
     * Deletes the existing subscriptions of every book in the list, then inserts the given ones
     */
    @Transaction
    suspend fun resetBooksOperatorSubscriptionsInBulk(
        bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>,
    ) {
        // Each id repeats once per entity, which only lengthens the IN list. A book that appears
        // in no entity keeps its rows.
        val bookIds = bookToOperatorSubscriptionEntities.map { it.bookId }
        deleteBookToOperatorSubscriptionsByBookIds(bookIds)
        insertAll(bookToOperatorSubscriptionEntities)
    }

}
