/*
 * A composable placeholder for the next-book-in-series block. It draws a horizontally centred
 * column of shimmer boxes with fixed spacers between them: four boxes sized by positional
 * arguments, then two wide rounded boxes of the same size.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Composable
fun NextBookInSeriesShimmerBlock() {
    // The 16 dp sides, 24 dp top and 48 dp bottom padding frame the whole stack. Centring affects
    // only the four fixed-size boxes, because the last two fill the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ShimmerBox(19.dp, 180.dp, 32.dp)
        LitresSpacer(16.dp)
        ShimmerBox(174.dp, 110.dp, 10.dp)
        LitresSpacer(20.dp)

        ShimmerBox(9.dp, 188.dp, 24.dp)
        LitresSpacer(8.dp)
        ShimmerBox(9.dp, 126.dp, 24.dp)
        LitresSpacer(20.dp)
        // Padding comes before fillMaxWidth, so the box spans the column less 16 dp on each side.
        // Clipping after height rounds the full 48 dp box with 16 dp corners, and the second box
        // repeats this.
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(16.dp))
        )
        LitresSpacer(16.dp)
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(16.dp))
        )
    }
}
