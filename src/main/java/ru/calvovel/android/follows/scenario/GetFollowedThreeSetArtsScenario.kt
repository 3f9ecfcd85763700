package ru.calvovel.android.follows.scenario

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.repository.FollowsApiParam
import ru.calvovel.android.follows.repository.FollowsRepository

/** The three most recently updated followed books, with covers of the follows block's size. */
class GetFollowedThreeSetArtsScenario(
    private val followsRepository: FollowsRepository,
    private val bookCoverUrlGenerator: BookCoverUrlGenerator,
) {
    suspend operator fun invoke(): List<FollowedArtDomain> =
        followsRepository.getFollowedArts(
            limit = ARTS_COUNT,
            after = null,
            sort = FollowsApiParam.SORT_CONTENT_RECENTLY_UPDATED,
            type = null
        ).data.take(ARTS_COUNT).map { it.copy(coverUrl = bookCoverUrlGenerator.generateResourceUrl(it.id)) }

    private companion object {
        const val ARTS_COUNT = 3
    }
}
