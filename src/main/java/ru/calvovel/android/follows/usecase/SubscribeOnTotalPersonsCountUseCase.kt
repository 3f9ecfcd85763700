package ru.calvovel.android.follows.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.follows.repository.FollowsRepository

class SubscribeOnTotalPersonsCountUseCase(private val followsRepository: FollowsRepository) {
    operator fun invoke(): StateFlow<Int> = followsRepository.totalPersonsCount
}
