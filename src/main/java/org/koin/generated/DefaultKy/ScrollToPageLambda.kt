/*
 * Suspending pager extension that springs to a page with low stiffness, returning once the scroll
 * finishes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.ScrollToPageLambda(page: Int) {
    return animateScrollToPage(
        page = page,
        animationSpec = spring(stiffness = 25f)
    )
}
