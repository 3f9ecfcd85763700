/*
 * The root's side of the same StoryFlowHolder channel: it sends StoriesRootEvent downstairs paired
 * with a target story id, and exposes the item events coming upstairs as a read-only SharedFlow.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoryRootEventProvider(
    private val holder: StoryFlowHolder,
) {
    suspend fun send(storyId: Int, event: StoriesRootEvent) {
        holder.downstairsFlow.emit(storyId to event)
    }

    fun subscribe(): SharedFlow<StoryItemEvent> {
        return holder.upstairsFlow.asSharedFlow()
    }
}
