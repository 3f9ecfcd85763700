/*
 * Reports that one story element was viewed by passing it to the repository.
 */
package ru.calvovel.android.stories.domain

import ru.calvovel.android.core.models.StoryElement

class SendViewedStoryUseCase(private val storiesRepository: StoriesRepository) {
    suspend operator fun invoke(storyElement: StoryElement) {
        storiesRepository.sendViewedStory(storyElement)
    }
}
