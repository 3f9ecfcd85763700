/*
 * Declares the Room queries on the shelf table. They look up shelves by local id, server shelf id
 * or title, update single fields by local id, and prune the table down to a given set of server
 * shelves. Lookups return lists, which are empty when nothing matches.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BookShelfDao {
    @Query("SELECT * FROM ${BookShelfEntity.TABLE_NAME}")
    suspend fun getAll(): List<BookShelfEntity>

    /**
     * Matches the shelf_id column, not the local primary key id.
     */
    @Query("SELECT * FROM ${BookShelfEntity.TABLE_NAME} WHERE ${BookShelfEntity.COLUMN_SHELF_ID} = :shelfId")
    suspend fun getByShelfId(shelfId: Long): List<BookShelfEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookShelf: BookShelfEntity)

    @Delete
    suspend fun delete(bookShelf: BookShelfEntity)

    @Query("UPDATE ${BookShelfEntity.TABLE_NAME} SET ${BookShelfEntity.COLUMN_TITLE} = :title WHERE ${BookShelfEntity.COLUMN_ID} = :id")
    suspend fun updateTitle(id: Long, title: String)

    @Query("SELECT * FROM ${BookShelfEntity.TABLE_NAME} WHERE ${BookShelfEntity.COLUMN_TITLE} = :title")
    suspend fun getByTitle(title: String): List<BookShelfEntity>

    /**
     * The lookup is on the primary key, so the list holds at most one shelf.
     */
    @Query("SELECT * FROM ${BookShelfEntity.TABLE_NAME} WHERE ${BookShelfEntity.COLUMN_ID} = :id")
    suspend fun getById(id: Long): List<BookShelfEntity>

    @Query("UPDATE ${BookShelfEntity.TABLE_NAME} SET ${BookShelfEntity.COLUMN_BOOKS_COUNT} = :count WHERE ${BookShelfEntity.COLUMN_ID} = :id")
    suspend fun updateBookCount(id: Long, count: Long)

    /**
     * Stores the server id in shelf_id for the row with the given local id.
     */
    @Query("UPDATE ${BookShelfEntity.TABLE_NAME} SET ${BookShelfEntity.COLUMN_SHELF_ID} = :serverId WHERE ${BookShelfEntity.COLUMN_ID} = :id")
    suspend fun updateServerId(id: Long, serverId: Long)

    /**
     * Sets the count to zero only for shelves whose server id is in the list.
     */
    @Query("UPDATE ${BookShelfEntity.TABLE_NAME} SET ${BookShelfEntity.COLUMN_BOOKS_COUNT} = 0 WHERE ${BookShelfEntity.COLUMN_SHELF_ID} IN( :shelfIds)")
    suspend fun resetCustom(shelfIds: List<Long>)

    /**
     * Removes every shelf whose shelf_id is not in the list, including rows with a null shelf_id
     * (shelves not yet created on the server).
     */
    @Query("DELETE FROM ${BookShelfEntity.TABLE_NAME} WHERE ${BookShelfEntity.COLUMN_SHELF_ID} NOT IN( :shelfIds) OR ${BookShelfEntity.COLUMN_SHELF_ID} IS NULL")
    suspend fun deleteCustom(shelfIds: List<Long>)

    /**
     * Both statements run in one transaction, in this order. The listed shelves are kept with
     * their counts set to 0, and every other shelf is removed. In SQLite an empty list makes NOT
     * IN match every row, so every shelf would be deleted.
     */
    @Transaction
    suspend fun clear(shelfIds: List<Long>) {
        resetCustom(shelfIds)
        deleteCustom(shelfIds)
    }
}
