/*
 * Declares Room queries on the sequence subscription table, keyed by sequence id: a one-shot
 * lookup, an observed lookup, deletes and an upsert.
 */
package ru.calvovel.android.core.db.room.sequencesubscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

@Dao
interface SequenceSubscriptionDao {
    /**
     * The returned flow runs the query again whenever the table changes, and emits null while no
     * row has the id.
     */
    @Query("SELECT * FROM $SEQUENCE_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_SEQUENCE_ID =:id")
    fun getByIdAsFlow(id: Long): Flow<SequenceSubscriptionEntity?>

    @Query("SELECT * FROM $SEQUENCE_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_SEQUENCE_ID =:id")
    suspend fun getById(id: Long): SequenceSubscriptionEntity?

    @Query("DELETE FROM $SEQUENCE_SUBSCRIPTION_TABLE_NAME")
    suspend fun deleteAll()

    @Query("DELETE FROM $SEQUENCE_SUBSCRIPTION_TABLE_NAME WHERE $COLUMN_SEQUENCE_ID =:id")
    suspend fun deleteById(id: Long)

    /**
     * REPLACE turns insert into an upsert, so an existing row with the same id is replaced by the
     * new name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sequenceSubscription: SequenceSubscriptionEntity)
}
