/*
 * Draws a row of page dots for a Compose pager. PagerIndicator turns the pager's current page into
 * a float State and passes it to PagerIndicatorInternal. PagerIndicatorInternal sizes a Canvas for
 * the visible dots and draws through a remembered DotIndicatorDrawer. dotStateAt chooses how each
 * index looks within a window of visible dots around the current page.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.commons.ui.compose.toPx

@Composable
fun PagerIndicator(
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    maxVisibleDots: Int,
    dotSize: Dp,
    smallDotRatio: Float,
    mediumDotRatio: Float,
    spacing: Dp,
) {
    val pageCount: Int = pagerState.pageCount
    // Keyed on pagerState so the derived state survives recomposition; readers are notified only
    // when currentPage changes.
    val currentPageState: State<Float> = remember(pagerState) {
        derivedStateOf { pagerState.currentPage.toFloat() }
    }

    PagerIndicatorInternal(
        pageCount,
        currentPageState,
        activeColor,
        inactiveColor,
        maxVisibleDots,
        dotSize,
        smallDotRatio,
        mediumDotRatio,
        spacing
    )
}

@Composable
fun PagerIndicatorInternal(
    pageCount: Int,
    positionState: State<Float>,
    activeColor: Color,
    inactiveColor: Color,
    maxVisibleDots: Int,
    dotSize: Dp,
    smallDotRatio: Float,
    mediumDotRatio: Float,
    spacing: Dp,
) {
    // When not all pages fit, an even limit is reduced to the next odd count.
    val effectiveMaxDots: Int =
        if (maxVisibleDots >= pageCount) pageCount else (if (maxVisibleDots % 2 == 0) maxVisibleDots - 1 else maxVisibleDots)
    val dotRadiusPx: Float = dotSize.toPx()
    val spacingPx: Float = spacing.toPx()
    // The width holds effectiveMaxDots dots plus the gaps between them; for example, 5 dots of 8dp
    // with 4dp spacing give 4*4 + 5*8 = 56dp.
    Canvas(
        modifier = Modifier
            .width((spacing * (effectiveMaxDots - 1) + dotSize * effectiveMaxDots))
            .height(dotSize),
        onDraw = remember(
            pageCount,
            positionState,
            effectiveMaxDots,
            dotRadiusPx,
            spacingPx,
            smallDotRatio,
            mediumDotRatio,
            activeColor,
            inactiveColor
        ) {
            // The drawer is rebuilt only when a key changes; positionState goes in as the State
            // object, not its current value.
            DotIndicatorDrawer(
                positionState,
                effectiveMaxDots,
                pageCount,
                dotRadiusPx,
                spacingPx,
                smallDotRatio,
                mediumDotRatio,
                activeColor,
                inactiveColor
            )
        }
    )
}

/**
 * Picks how the dot at [index] is drawn: a window of [maxVisibleDots] dots is centred on
 * [currentPage] and its edge dots shrink when more pages lie beyond them.
 */
fun dotStateAt(index: Int, currentPage: Int, pageCount: Int, maxVisibleDots: Int): DotState {
    // The window is centred, then clamped: with 10 pages and 5 dots, page 1 gives -1, which
    // becomes 0, and page 9 gives 7, which becomes 5. coerceIn throws if maxVisibleDots exceeds
    // pageCount.
    val windowStart: Int = (currentPage - maxVisibleDots / 2).coerceIn(
        0,
        pageCount - maxVisibleDots
    )
    val windowEnd: Int = windowStart + maxVisibleDots - 1
    val hasMoreLeft: Boolean = windowStart > 0
    val hasMoreRight: Boolean = windowEnd < pageCount - 1
    // Order matters, so Selected wins even at an edge; with window 5..9 and current page 9, index
    // 5 is Small, 6 Medium, 7 and 8 Normal.
    return if (index == currentPage) DotState.Selected else if (index !in windowStart..windowEnd) DotState.Invisible else if (index == windowStart && hasMoreLeft) DotState.Small else if (index == windowEnd && hasMoreRight) DotState.Small else if (index == windowStart + 1 && hasMoreLeft) DotState.Medium else if (index == windowEnd - 1 && hasMoreRight) DotState.Medium else DotState.Normal
}
