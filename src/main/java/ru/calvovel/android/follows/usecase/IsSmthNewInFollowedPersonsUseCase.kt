package ru.calvovel.android.follows.usecase

import ru.calvovel.android.follows.repository.FollowsApiParam
import ru.calvovel.android.follows.repository.FollowsRepository

/** Whether the first page of followed persons holds an update that the user has not seen. */
class IsSmthNewInFollowedPersonsUseCase(private val followsRepository: FollowsRepository) {
    suspend operator fun invoke(): Boolean =
        followsRepository.getFollowedPersons(
            limit = PAGE_SIZE,
            after = null,
            sort = FollowsApiParam.SORT_PERSON_LAST_TIME_SALE_AT,
            roles = null
        ).data.any { !it.isLastUpdateViewed }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
