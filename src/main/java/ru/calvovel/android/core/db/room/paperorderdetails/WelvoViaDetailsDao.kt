/*
 * Room data access for paper_order_details: inserts that replace conflicting rows, newest-first
 * paging, lookup by id, and an atomic replacement of the whole table.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WelvoViaDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: WelvoViaDetailsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<WelvoViaDetailsEntity>)

    /**
     * created_at is stored as text, so DESC orders by string comparison; getPage(20, 40) returns
     * rows 41 to 60 of that order.
     */
    @Query("SELECT * FROM paper_order_details ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getPage(limit: Int, offset: Int): List<WelvoViaDetailsEntity>

    @Query("SELECT * FROM paper_order_details WHERE id = :id")
    suspend fun getById(id: Int): WelvoViaDetailsEntity?

    @Query("DELETE FROM paper_order_details")
    suspend fun clear()

    /**
     * The transaction makes clear and insertAll commit or roll back together; an empty list simply
     * empties the table.
     */
    @Transaction
    suspend fun overrideAll(newList: List<WelvoViaDetailsEntity>) {
        clear()
        insertAll(newList)
    }
}
