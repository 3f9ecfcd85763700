/*
 * Declares the Room operations on the table that links books to shelves. They read every link,
 * insert one or many links, and delete links by shelf ids, by book ids, by both, or all at once.
 * Inserts use REPLACE, so a row whose primary key already exists is overwritten rather than
 * duplicated.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookIdToShelfIdDao {
    @Query("SELECT * FROM ${BookIdToShelfIdEntity.TABLE_NAME}")
    suspend fun getAll(): List<BookIdToShelfIdEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookIdToShelfIdEntity: BookIdToShelfIdEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookIdToShelfIdEntity: List<BookIdToShelfIdEntity>)

    @Query("DELETE FROM ${BookIdToShelfIdEntity.TABLE_NAME}")
    suspend fun deleteAll()

    @Query("DELETE FROM ${BookIdToShelfIdEntity.TABLE_NAME} where ${BookIdToShelfIdEntity.COLUMN_SHELF_ID} IN( :shelfIds)")
    suspend fun deleteByShelfIds(shelfIds: List<Long>)

    @Query("DELETE FROM ${BookIdToShelfIdEntity.TABLE_NAME} where ${BookIdToShelfIdEntity.COLUMN_BOOKS_ID} IN( :bookIds)")
    suspend fun deleteByBookIds(bookIds: List<Long>)

    /**
     * Both IN lists apply to every row, so this is a cross match, not pairwise: shelves [1,2] with
     * books [10,20] also removes the link (1,20).
     */
    @Query("DELETE FROM ${BookIdToShelfIdEntity.TABLE_NAME} where ${BookIdToShelfIdEntity.COLUMN_SHELF_ID} IN( :shelfIds) " +
            "AND ${BookIdToShelfIdEntity.COLUMN_BOOKS_ID} IN( :bookIds)")
    suspend fun deleteByBookAndShelfIds(shelfIds: List<Long>, bookIds: List<Long>)
}
