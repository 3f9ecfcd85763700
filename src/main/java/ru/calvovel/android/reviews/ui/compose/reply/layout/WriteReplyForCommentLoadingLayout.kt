/*
 * Draws a shimmering skeleton while the reply page loads: one full-width 150 dp block, then three
 * 100 dp blocks indented by 16 dp. LoadingReplyBox reuses LoadingReviewBox and only adds the
 * indent.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.shimmerBrush

@Composable
fun WriteReplyForCommentLoadingLayout() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LitresSpacer(16.dp)

        LoadingReviewBox(150.dp)

        // Each pass puts its 16 dp gap before its box, so the column ends on a box. The total
        // height is 16 + 150 + 3 × (16 + 100) = 514 dp.
        repeat(3) {
            LitresSpacer(16.dp)

            LoadingReplyBox(100.dp)
        }
    }
}

@Composable
fun LoadingReplyBox(height: Dp) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Because the box fills the maximum width, it takes whatever width the Row has left after
        // this spacer, so the reply blocks are shifted 16 dp to the right.
        LitresSpacer(16.dp)
        LoadingReviewBox(height)
    }
}

@Composable
fun LoadingReviewBox(height: Dp) {
    // The shimmer background is clipped to 16 dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = shimmerBrush(showShimmer = true),
                shape = RoundedCornerShape(16.dp)
            )
    )
}
