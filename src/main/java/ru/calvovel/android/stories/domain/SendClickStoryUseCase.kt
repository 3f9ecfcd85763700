/*
 * Reports a click on one story element by passing it to the repository.
 */
package ru.calvovel.android.stories.domain

import ru.calvovel.android.core.models.StoryElement

class SendClickStoryUseCase(private val storiesRepository: StoriesRepository) {
    suspend operator fun invoke(storyElement: StoryElement) {
        storiesRepository.sendClickStory(storyElement)
    }
}
