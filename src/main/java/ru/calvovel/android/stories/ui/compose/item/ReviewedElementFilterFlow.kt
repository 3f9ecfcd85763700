/*
 * Drops already reviewed story elements from an upstream flow and passes the rest on in their
 * original order.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.StoryElement

class ReviewedElementFilterFlow(
    val flow: Flow<StoryElement>
) : Flow<StoryElement> {
    override suspend fun collect(collector: FlowCollector<StoryElement>) {
        // Each collect wraps the caller's collector in the filter, so upstream runs once per
        // caller.
        flow.collect(ReviewedElementFilterCollector(collector))
    }
}
