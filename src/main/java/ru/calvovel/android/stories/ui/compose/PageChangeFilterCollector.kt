/*
 * Forwards a page index to the wrapped collector only when it differs from the pager's current
 * page, which is read again at each emission.
 */
package ru.calvovel.android.stories.ui.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class PageChangeFilterCollector(
    private val collector: FlowCollector<Int>,
    private val pagerState: PagerState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value != pagerState.currentPage) {
            collector.emit(value)
        }
    }
}
