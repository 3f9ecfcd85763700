/*
 * Suspending block that animates the given pager to the page index fixed at construction,
 * suspending until the scroll animation finishes.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class AuthorPagerLayoutAuthorTabRowClosure3x1x2x1x1(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
