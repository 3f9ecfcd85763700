/*
 * Draws a loading placeholder for a genre or tag list block, stacking a gray shimmer bar for the
 * title, a 26 dp gap and a wrapping row of shimmer chips in a full-width column.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Composable
fun SimpleGenreOrTagListBlockShimmer() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Block title placeholder
        ShimmerBox(16.dp, 144.dp, 12.dp, MaterialTheme.colorScheme.contentGray5)
        LitresSpacer(26.dp)
        // FlowRow wraps children onto new lines with 8 dp horizontal and 10 dp vertical gaps,
        // though with one child only the row layout applies.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A single chip placeholder, using the same gray as the title bar.
            ShimmerBox(32.dp, 96.dp, 16.dp, MaterialTheme.colorScheme.contentGray5)
        }
    }
}
