/*
 * A tab click handler that is also a function object. It animates the pager to its fixed page.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SequenceTabClickAction(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int
)  : () -> Unit {
    override fun invoke() {
        // A coroutine is needed because animateScrollToPage suspends.
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
