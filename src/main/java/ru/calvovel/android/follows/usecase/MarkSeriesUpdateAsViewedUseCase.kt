package ru.calvovel.android.follows.usecase

import ru.calvovel.android.follows.repository.FollowsRepository

class MarkSeriesUpdateAsViewedUseCase(private val followsRepository: FollowsRepository) {
    suspend operator fun invoke(seriesIds: List<Long>) = followsRepository.markSeriesUpdateAsViewed(seriesIds)
}
