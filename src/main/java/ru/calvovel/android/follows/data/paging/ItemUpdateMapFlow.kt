/*
 * Presents a flow of untyped values as a flow of update-item events. Collecting it collects the
 * source through ItemUpdateMapCollector, so nothing runs before collection.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Внутренний Flow для обновления одного элемента
internal class ItemUpdateMapFlow(
    private val source: Flow<Any?>,
) : Flow<FollowsPaginatorDelegate.UpdateItemEvent> {
    override suspend fun collect(
        collector: FlowCollector<FollowsPaginatorDelegate.UpdateItemEvent>,
    ) {
        source.collect(ItemUpdateMapCollector(collector))
    }
}
