/*
 * Holds private preview composables: a text badge on a gray rounded background and a fixed set of
 * shimmer boxes for a loading list. Neither keeps state.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentGray6
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Composable
private fun Badge() {
    // Fixed sample text; the 16.dp RoundedCornerShape makes the gray background a rounded pill
    // behind it.
    Text(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.contentGray6,
                shape = RoundedCornerShape(16.dp)
            ),
        text = "12345"
    )
}

@Composable
private fun FlowRowScope.SimpleListShimmerItems() {
    // All seven calls share the first, third and fourth arguments and differ only in the second,
    // so the placeholders come out uneven.
    ShimmerBox(38.dp, 168.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 107.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 96.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 96.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 155.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 143.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
    ShimmerBox(38.dp, 143.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
}
