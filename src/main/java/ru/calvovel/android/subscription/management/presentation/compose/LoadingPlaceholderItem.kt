/*
 * Implements the composable type that takes a LazyGridItemScope and an item index, so an instance
 * can be passed directly as a lazy grid's item content.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush

/**
 * Shimmering placeholder shown for each grid item while the screen is loading.
 */
class LoadingPlaceholderItem : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The background comes before the size modifiers in the chain, yet it still paints the
        // whole full-width, 156 dp tall box with 16 dp rounded corners. This works because the
        // later modifiers set the bounds it draws in.
        Box(
            modifier = Modifier
                .background(
                    brush = shimmerBrush(true, 800),
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .height(156.dp)
        )
    }
}
