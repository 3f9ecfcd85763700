/*
 * Produces the indicator modifier for one tab. It animates both the indicator's width and its
 * horizontal offset over 250 ms with fast-out-slow-in easing, so moving to another tab slides and
 * resizes the bar together.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class CustomTabIndicatorOffsetModifier(val indicatorWidth: Float, val tabPosition: TabPosition) :
    @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // indicatorWidth is taken as a number of dp. A new width or tabPosition restarts the
        // animations toward the new targets.
        val animatedWidth = animateDpAsState(Dp(indicatorWidth), tween(durationMillis = 250, easing = FastOutSlowInEasing))
        // For a tab spanning 100dp to 200dp with indicatorWidth 40, the offset is (200 + 100 - 40)
        // / 2 = 130dp. The bar then covers 130 to 170dp, centred at 150.
        val left = tabPosition.left
        // Centers the indicator under the tab
        val animatedOffset = animateDpAsState(((tabPosition.right + left) - Dp(indicatorWidth)) / 2,
            tween(durationMillis = 250, easing = FastOutSlowInEasing))
        // Fills the row width and pins content to its bottom-left corner. The offset is then
        // measured from the row's left edge, and the bar sits at the bottom.
        val result = modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = animatedOffset.value)
            .width(animatedWidth.value)
        return result
    }
}
