/*
 * Defines the story data source the use cases rely on: a fetch that can fail, a cache read that
 * reports no failure, two per-element reports and a clear.
 */
package ru.calvovel.android.stories.domain

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface StoriesRepository {
    suspend fun getStories(): Either<NetworkFailure, List<Story>>

    suspend fun getStoriesFromCache(): List<Story>

    suspend fun sendViewedStory(storyElement: StoryElement)

    suspend fun sendClickStory(storyElement: StoryElement)

    suspend fun clearStories()
}
