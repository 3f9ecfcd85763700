package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.StoryElement

/** Passes on only the story elements that are not reviewed yet. */
class ReviewedElementFilterCollector(
    val collector: FlowCollector<StoryElement>
) : FlowCollector<StoryElement> {
    override suspend fun emit(value: StoryElement) {
        // Reviewed elements are dropped silently; nothing is emitted for them, so downstream never
        // sees them.
        if (!value.isReviewed) {
            collector.emit(value)
        }
    }
}
