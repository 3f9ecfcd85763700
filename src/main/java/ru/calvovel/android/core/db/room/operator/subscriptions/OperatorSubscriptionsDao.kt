/*
 * Room DAO for the operator_subscriptions table: reads all rows, one row by id or the row count,
 * and replaces the table's contents. deleteAndInsert runs deleteAll then insertAll inside one
 * transaction, so the delete and the inserts commit together or not at all.
 */
package ru.calvovel.android.core.db.room.operator.subscriptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity

@Dao
internal abstract class OperatorSubscriptionsDao {

    @Query("SELECT * FROM operator_subscriptions")
    abstract fun getAll(): List<OperatorSubscriptionEntity>

    @Query("SELECT * FROM operator_subscriptions WHERE :id = id")
    abstract fun getById(id: Long): OperatorSubscriptionEntity

    @Query("SELECT COUNT(*) FROM operator_subscriptions")
    abstract suspend fun getAllCount(): Int

    /**
     * REPLACE overwrites any existing row with the same primary key; within one list, a later
     * entry with a repeated key wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(operatorSubscriptions: List<OperatorSubscriptionEntity>)

    @Query("DELETE FROM operator_subscriptions")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun deleteAndInsert(operatorSubscriptions: List<OperatorSubscriptionEntity>) {
        deleteAll()
        insertAll(operatorSubscriptions)
    }
}
