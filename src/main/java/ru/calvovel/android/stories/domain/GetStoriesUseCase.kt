/*
 * Fetches stories through the repository, giving a network failure on the left or the story list
 * on the right.
 */
package ru.calvovel.android.stories.domain

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetStoriesUseCase(private val storiesRepository: StoriesRepository) {
    suspend operator fun invoke(): Either<NetworkFailure, List<Story>> {
        return storiesRepository.getStories()
    }

}
