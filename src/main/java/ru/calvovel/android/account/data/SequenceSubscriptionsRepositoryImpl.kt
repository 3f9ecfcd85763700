package ru.calvovel.android.account.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository

class SequenceSubscriptionsRepositoryImpl(
    private val sequenceSubscriptionsLocalDataSource: SequenceSubscriptionsLocalDataSource
) : SequenceSubscriptionsRepository {

    override suspend fun saveSequenceSubscription(sequenceSubscription: SequenceSubscription) {
        sequenceSubscriptionsLocalDataSource.saveSubscribedSequence(sequenceSubscription.toEntity())
    }

    override suspend fun deleteSequenceSubscription(id: Long) {
        sequenceSubscriptionsLocalDataSource.deleteSequenceSubscription(id)
    }

    /**
     * A null from the data source stays null, so callers get null for an unknown id instead of an
     * exception.
     */
    override suspend fun getSequenceSubscriptionById(id: Long): SequenceSubscription? {
        return sequenceSubscriptionsLocalDataSource.getSequenceSubscriptionById(id)?.toDomain()
    }

    /**
     * The mapping runs on every emission, and null emissions stay null rather than being filtered
     * out.
     */
    override fun getSequenceSubscriptionByIdAsFlow(id: Long): Flow<SequenceSubscription?> {
        return sequenceSubscriptionsLocalDataSource
            .getSequenceSubscriptionByIdAsFlow(id)
            .map { it?.toDomain() }
    }

    override suspend fun clearSequenceSubscriptions() {
        sequenceSubscriptionsLocalDataSource.clear()
    }
}
