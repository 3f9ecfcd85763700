/*
 * Follows a sequence through the follows repository and, only if that succeeds, stores the
 * sequence id and name as a local subscription. A failure comes back as the same Left value, and
 * nothing is saved.
 */
package ru.calvovel.android.sequence.domain.usecase

import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SubscribeToSequenceUseCase(
    @JvmField val followsRepository: FollowsRepository,
    @JvmField val sequenceSubscriptionsRepository: SequenceSubscriptionsRepository
) {
    suspend operator fun invoke(
        sequenceId: Long,
        sequenceName: String
    ): Either<NetworkFailure, Unit> {
        return when (val result = followsRepository.followToSequence(sequenceId)) {
            is Either.Left -> result
            is Either.Right -> {
                // The save runs only after a successful follow, so no stored subscription is
                // written for a rejected follow. The save's own outcome is not checked.
                sequenceSubscriptionsRepository.saveSequenceSubscription(
                    SequenceSubscription(
                        sequenceId, sequenceName
                    )
                )
                // Right(Unit) is built here rather than returning the follow result, so the
                // success value is always Unit.
                Either.Right(Unit)
            }
        }
    }
}
