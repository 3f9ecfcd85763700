/*
 * Acts as a per-page action: each call animates the pager to the given page over 300 milliseconds
 * and suspends until that scroll finishes.
 */
package ru.calvovel.android.stories.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

class StoriesScreenSyncWithPagerEffectClosure1x1x3(private val pagerState: PagerState) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        pagerState.animateScrollToPage(
            page, animationSpec = tween(
                durationMillis = 300
            )
        )
    }
}
