package ru.calvovel.android.account.data

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

/** The user's sequence subscriptions as stored in the local database. */
class SequenceSubscriptionsLocalDataSource(private val dao: SequenceSubscriptionDao) {

    suspend fun saveSubscribedSequence(entity: SequenceSubscriptionEntity) = dao.insert(entity)

    suspend fun deleteSequenceSubscription(id: Long) = dao.deleteById(id)

    suspend fun getSequenceSubscriptionById(id: Long): SequenceSubscriptionEntity? = dao.getById(id)

    fun getSequenceSubscriptionByIdAsFlow(id: Long): Flow<SequenceSubscriptionEntity?> = dao.getByIdAsFlow(id)

    suspend fun clear() = dao.deleteAll()
}
