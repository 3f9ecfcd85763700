package ru.calvovel.android.follows.usecase

import ru.calvovel.android.follows.repository.FollowsRepository

class MarkPersonsUpdateAsViewedUseCase(private val followsRepository: FollowsRepository) {
    suspend operator fun invoke(personIds: List<Long>) = followsRepository.markPersonUpdateAsViewed(personIds)
}
