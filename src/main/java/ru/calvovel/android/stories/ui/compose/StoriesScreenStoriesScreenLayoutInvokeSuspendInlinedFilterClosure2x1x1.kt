/*
 * Wraps a Boolean flow so that each collection of it sees only the true values, filtered through
 * BooleanFilterCollector.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoriesScreenStoriesScreenLayoutInvokeSuspendInlinedFilterClosure2x1x1(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector(collector))
    }
}
