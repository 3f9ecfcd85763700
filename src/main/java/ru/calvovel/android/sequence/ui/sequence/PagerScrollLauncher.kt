/*
 * Click handler that launches, in the given coroutine scope, a coroutine whose block is built from
 * the pager state and the target page.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SequencePagerLayoutSequenceTabRowClosure3x1x2x1x1(pagerState, page))
    }
}
