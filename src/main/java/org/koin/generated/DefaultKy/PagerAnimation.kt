package org.koin.generated.DefaultKy

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

/**
 * Выполняет плавную анимацию перехода к указанной странице в PagerState.
 */
suspend fun animateToPage(
    pagerState: PagerState,
    page: Int
) {
    // Low stiffness makes the spring slow, so the page change is visibly gradual.
    pagerState.animateScrollToPage(
        page = page,
        animationSpec = spring<Float>(
            stiffness = 25f
        )
    )
}
