package ru.calvovel.android.author.ui.author

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class CustomTabIndicatorOffsetModifier(val indicatorWidth: Float, val tabPosition: TabPosition) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceGroup(-1906163515)
        if (isTraceInProgress()) {
            traceEventStart(-1906163515, i, -1, "ru.calvovel.android.author.ui.author.customTabIndicatorOffset.<anonymous> (AuthorPagerLayout.kt:375)")
        }
        // Width and offset use the same 250 ms tween, so the indicator grows and slides together.
        val animatedWidth = animateDpAsState(Dp(indicatorWidth), tween(durationMillis = 250, easing = FastOutSlowInEasing), null, null, composer, 0, 12)
        val left = tabPosition.left
        // Centers the indicator under the tab
        val animatedOffset = animateDpAsState(((tabPosition.right + left) - Dp(indicatorWidth)) / 2,
            tween(durationMillis = 250, easing = FastOutSlowInEasing), null, null, composer, 0, 12)
        val result = modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = animatedOffset.value)
            .width(animatedWidth.value)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}
