package ru.calvovel.android.homepage.ui.shimmer.adapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

/**
 * Placeholder for the homepage tab row: three rounded shimmer boxes, the same tab placeholders
 * SliderShimmerWithTopTabs draws.
 */
@Composable
fun TabLayoutShimmer() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(3) {
            ShimmerBox(36.dp, 100.dp, 20.dp)
        }
    }
}
