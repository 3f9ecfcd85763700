/*
 * Places a tab indicator under a tab by animating its width and its horizontal offset toward the
 * given width and the centred position over 250 ms. Both animated values are then applied to the
 * passed modifier.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class TabIndicatorOffsetModifier(
    private val indicatorWidth: Dp,
    private val tabPosition: TabPosition
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(
        modifier: Modifier
    ): Modifier {

        val indicatorWidthAnimate = animateDpAsState(
            targetValue = indicatorWidth,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )

        // Centres the indicator in the tab: with left 100dp, right 200dp and width 40dp, (300 −
        // 40) / 2 gives 130dp, so the indicator spans 130dp to 170dp around the tab centre at
        // 150dp.
        val indicatorOffset by animateDpAsState(
            targetValue = (tabPosition.left + tabPosition.right - indicatorWidth) / 2,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )

        // Fills the width and then aligns to the bottom start, so the offset is measured from the
        // left edge.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(indicatorWidthAnimate.value)
    }
}
