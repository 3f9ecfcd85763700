/*
 * Wraps a flow of page indices so each collector gets only the indices that differ from the
 * pager's current page at emission time, via PageChangeFilterCollector.
 */
package ru.calvovel.android.stories.ui.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoriesScreenSyncWithPagerEffectInvokeSuspendInlinedFilterClosure1x1x1(private val flow: Flow<Int>, private val pagerState: PagerState) :
    Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PageChangeFilterCollector(collector, pagerState))
    }
}
