package ru.calvovel.android.follows.usecase

import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class UnsubscribeFromSequenceUseCase(
    private val followsRepository: FollowsRepository,
    private val sequenceSubscriptionsRepository: SequenceSubscriptionsRepository
) {
    /** The local subscription is deleted only after the remote unfollow succeeds. */
    suspend operator fun invoke(sequenceId: Long): Either<NetworkFailure, Unit> =
        when (val result = followsRepository.unfollowFromSequence(sequenceId)) {
            is Either.Left -> result
            is Either.Right -> {
                sequenceSubscriptionsRepository.deleteSequenceSubscription(sequenceId)
                Either.Right(Unit)
            }
        }
}
