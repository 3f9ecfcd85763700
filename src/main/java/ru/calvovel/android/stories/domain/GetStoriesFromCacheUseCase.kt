/*
 * Returns the stories already held in the local cache, as a plain list with no failure wrapper.
 */
package ru.calvovel.android.stories.domain

import ru.calvovel.android.core.models.Story

class GetStoriesFromCacheUseCase(private val storiesRepository: StoriesRepository) {
    suspend operator fun invoke(): List<Story> {
        return storiesRepository.getStoriesFromCache()
    }
}
