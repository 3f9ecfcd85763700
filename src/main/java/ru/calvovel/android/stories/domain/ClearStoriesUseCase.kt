/*
 * Clears stored stories by passing the request to the repository.
 */
package ru.calvovel.android.stories.domain

class ClearStoriesUseCase(private val storiesRepository: StoriesRepository) {
    suspend operator fun invoke() {
        storiesRepository.clearStories()
    }
}
