/*
 * Passes one sequence subscription's flow, looked up by id, straight from the subscription
 * repository to callers with no changes.
 */
package ru.calvovel.android.sequence.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository

class GetSequenceSubscriptionByIdAsFlowUseCase(
    private val sequenceSubscriptionsRepository: SequenceSubscriptionsRepository
){
    /**
     * Not a suspend function, since it only hands back the Flow; null elements from the repository
     * reach collectors as they are.
     */
    operator fun invoke(id: Long): Flow<SequenceSubscription?> {
        return sequenceSubscriptionsRepository.getSequenceSubscriptionByIdAsFlow(id)
    }
}
