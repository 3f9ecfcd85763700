/*
 * Scrolls the pager one page forward with a slow, non-bouncing spring animation.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

/**
 * Targets the page after currentPage, so it suspends until the animation finishes.
 */
suspend fun PagerState.animateToNextPage() =
    animateScrollToPage(
        page = currentPage + 1,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow,
        ),
    )
