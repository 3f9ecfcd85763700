package ru.calvovel.android.follows.scenario

import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.repository.FollowsApiParam
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

/** The first page of followed persons, newest sales first, each with the avatar made from its id. */
class GetFollowedPersonsScenario(
    private val followsRepository: FollowsRepository,
    private val generateAuthorAvatarById: GenerateAuthorAvatarByIdUseCase,
) {
    suspend operator fun invoke(): List<FollowedPersonDomain> =
        followsRepository.getFollowedPersons(
            limit = PAGE_SIZE,
            after = null,
            sort = FollowsApiParam.SORT_PERSON_LAST_TIME_SALE_AT,
            roles = null
        ).data.map { it.copy(avatarUrl = generateAuthorAvatarById(it.id.toString())) }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
