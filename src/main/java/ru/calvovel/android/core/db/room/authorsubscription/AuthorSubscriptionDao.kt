/*
 * Declares the Room access API for the author subscription table. Inserts overwrite any row with
 * the same `_id`. Reads return all rows or one row by `_id`, either as a single suspend snapshot
 * or as a Flow that emits again when the table changes. Deletes remove the rows matching a list of
 * ids, or every row.
 */
package ru.calvovel.android.core.db.room.authorsubscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity

@Dao
interface AuthorSubscriptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authorSubscription: AuthorSubscriptionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(authorSubscriptions: List<AuthorSubscriptionEntity>)

    @Query("SELECT * FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME")
    fun getAllAsFLow(): Flow<List<AuthorSubscriptionEntity>>

    /**
     * Returns null when no row has this `_id`; because `_id` is the primary key, at most one row
     * matches.
     */
    @Query("SELECT * FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_AUTHOR_ID =:id")
    suspend fun getById(id: String): AuthorSubscriptionEntity?

    @Query("SELECT * FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME")
    suspend fun getAll(): List<AuthorSubscriptionEntity>

    @Query("DELETE FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_AUTHOR_ID IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("SELECT * FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_AUTHOR_ID =:id")
    fun getByIdAsFlow(id: String): Flow<AuthorSubscriptionEntity?>

    @Query("DELETE FROM $AUTHOR_SUBSCRIPTION_TABLE_NAME")
    suspend fun deleteAll()
}
