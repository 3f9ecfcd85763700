/*
 * Draws a loading placeholder for a list block: one title-sized shimmer bar, a 26.dp gap, then
 * fifteen shimmer chips that FlowRow wraps onto as many rows as the width needs.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.random.Random

import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Composable
internal fun SimpleListBlockShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerBox(
            height = 16.dp,
            width = 144.dp,
            cornerRadius = 12.dp,
            color = MaterialTheme.colorScheme.contentGray5
        )
        LitresSpacer(26.dp)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            repeat(15) {
                // Chip widths come from Random.nextInt(50, 104), so 50 to 103 dp; nothing is
                // remembered, so each recomposition picks new widths, and a 12.dp radius on 24.dp
                // height gives pill ends.
                ShimmerBox(24.dp, Random.nextInt(50, 104).dp, 12.dp)
            }
        }
    }
}
