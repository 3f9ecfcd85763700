/*
 * The story item's side of the event channel kept in StoryFlowHolder: items emit StoryItemEvent
 * into upstairsFlow and receive StoriesRootEvent from downstairsFlow, keeping only events paired
 * with their own story id.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class StoryItemEventProvider(
    private val holder: StoryFlowHolder,
) {
    suspend fun send(event: StoryItemEvent) {
        holder.upstairsFlow.emit(event)
    }

    fun subscribe(currentStoryId: Int): Flow<StoriesRootEvent> {
        // Only events addressed to the current story pass through
        return holder
            .downstairsFlow.mapNotNull { (storyId, event) ->
                event.takeIf {
                    currentStoryId == storyId
                }
            }
    }
}
