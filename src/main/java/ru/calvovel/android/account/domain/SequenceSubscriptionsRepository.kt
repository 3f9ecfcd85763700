/*
 * Declares storage for sequence subscriptions keyed by a Long id, with Flow and one-shot lookups,
 * a single save and delete, and a clear-all.
 */
package ru.calvovel.android.account.domain

import kotlinx.coroutines.flow.Flow

interface SequenceSubscriptionsRepository {

    fun getSequenceSubscriptionByIdAsFlow(id : Long) : Flow<SequenceSubscription?>

    suspend fun getSequenceSubscriptionById(id : Long): SequenceSubscription?

    suspend fun saveSequenceSubscription(sequenceSubscription: SequenceSubscription)

    suspend fun deleteSequenceSubscription(id : Long)

    suspend fun clearSequenceSubscriptions()
}
