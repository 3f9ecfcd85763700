/*
 * Draws the skeleton shown while the searched-today block loads: a short title bar, a 26 dp gap,
 * and a wrapping row of four chip-shaped shimmer boxes. SearchedTodayBlock shows it for the
 * initial, loading and pagination-start states.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Composable
internal fun SearchedTodayBlockListShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title placeholder; unlike the chips, it sets its own color and 12 dp corners, while the
        // chips below use ShimmerBox's defaults.
        ShimmerBox(
            height = 16.dp,
            width = 144.dp,
            cornerRadius = 12.dp,
            color = MaterialTheme.colorScheme.contentGray5,
        )

        LitresSpacer(26.dp)

        // The four chips with their 8 dp gaps need 96+70+54+80+3×8 = 274 dp; narrower rows wrap
        // with 10 dp between lines, so the height is 78 dp, and the 54 dp minimum applies only
        // when they fit on one line.
        FlowRow(
            modifier = Modifier
                .heightIn(min = 54.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // MutableList calls the lambda for indices 0 to 3 in order, and that is what emits the
            // boxes; the resulting list itself is never used.
            MutableList(size = 4) { index ->
                when (index) {
                    // Each index gets a different width so the placeholders look like queries of
                    // varying length.
                    0 -> {
                        ShimmerBox(
                            height = 34.dp,
                            width = 96.dp,
                        )
                    }
                    1 -> {
                        ShimmerBox(
                            height = 34.dp,
                            width = 70.dp,
                        )
                    }
                    2 -> {
                        ShimmerBox(
                            height = 34.dp,
                            width = 54.dp,
                        )
                    }
                    3 -> {
                        ShimmerBox(
                            height = 34.dp,
                            width = 80.dp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview of the skeleton on its own.
 */
@Preview
@Composable
private fun Preview() {
    SearchedTodayBlockListShimmer()
}
