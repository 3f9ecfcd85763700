/*
 * Suspending callback that animates the pager to the stored page index and returns only when the
 * scroll animation ends or is cancelled.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class SequencePagerLayoutSequenceTabRowClosure3x1x2x1x1(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
