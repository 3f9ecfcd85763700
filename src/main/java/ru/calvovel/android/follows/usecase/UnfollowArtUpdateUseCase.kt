package ru.calvovel.android.follows.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class UnfollowArtUpdateUseCase(private val followsRepository: FollowsRepository) {
    suspend operator fun invoke(artId: Long): Either<NetworkFailure, Unit> = followsRepository.unfollowArtUpdate(artId)
}
