/*
 * Suspend function object that subscribes to root events for the story's id and applies each one
 * to the model through RootEventsCollector.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Story

internal class StoryItemViewModelSubscribeOnRootEventsClosure(
    private val model: StoryItemViewModel,
    private val story: Story
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.storyItemEventProvider.subscribe(story.id).collect(RootEventsCollector(model))
    }
}
