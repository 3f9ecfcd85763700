package ru.calvovel.android.follows.usecase

import ru.calvovel.android.follows.repository.FollowsRepository

class MarkArtUpdateAsViewedUseCase(private val followsRepository: FollowsRepository) {
    suspend operator fun invoke(artIds: List<Long>) = followsRepository.markArtUpdateAsViewed(artIds)
}
