/*
 * Turns a flow of story images into their ready states, emitting null for each image not ready
 * yet.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryItemViewModelOnlyWhenImageLoadedInlinedMapClosure(
    val flow: Flow<StoryImage>
) : Flow<StoryImage.Ready?> {
    override suspend fun collect(collector: FlowCollector<StoryImage.Ready?>) {
        flow.collect(ReadyImageCollector(collector))
    }
}
