/*
 * Draws a shimmering skeleton that stands in for the art paywall while it loads.
 * ArtPaywallLoadingLayout stacks HeadLoading's two title bars, a cover-sized block, a wide
 * button-sized bar and AudioBookLoading's row in one centered column. Every block is an empty Box
 * or Text, and its shape comes only from its clip, background and size modifiers. The pieces share
 * no state and take no data, and the caller's modifier reaches only the outer column.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Placeholder layout for the art paywall while content loads. Every block paints the same
 * shimmerBrush(enabled = true, speedMillis = 800), so all placeholders share one look; change the arguments
 * everywhere together.
 */
@Composable
fun ArtPaywallLoadingLayout(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        HeadLoading()

        // clip comes before background so the shimmer is painted inside the 16 dp rounded corners.
        // With the order swapped, the block would be painted as a square.
        Box(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .height(220.dp)
                .width(144.dp)
        )

        LitresSpacer(20.dp)

        // fillMaxWidth fills whatever width the column is given, and that width comes from the
        // modifier passed to ArtPaywallLoadingLayout.
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .fillMaxWidth()
                .height(56.dp)
        )

        LitresSpacer(36.dp)

        AudioBookLoading()
    }
}

@Composable
fun AudioBookLoading() {
    // The row takes 80 percent of the available width, and Arrangement.Center centers the 100 dp
    // square and the text column inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .height(100.dp)
                .width(100.dp)
        )
        LitresSpacer(16.dp)

        Column(
            Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty Text still measures one line of bodyM. That gives the shimmer bar the
            // height of a text line without a fixed dp value.
            Text(
                text = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(enabled = true, speedMillis = 800))
                    .fillMaxWidth(),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(8.dp)
            // This bar has the same height as the one above but 60 percent of the width, so the
            // two bars look like a long line and a short line.
            Text(
                text = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(enabled = true, speedMillis = 800))
                    .fillMaxWidth(0.6f),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(8.dp)
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(enabled = true, speedMillis = 800))
                    .width(168.dp)
                    .height(42.dp)
            )
            // The trailing 8 dp spacer leaves space below the 168 by 42 dp block inside the
            // column.
            LitresSpacer(8.dp)
        }
    }
}

@Composable
fun HeadLoading() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The width is fixed at 120 dp and the height follows bodyM. The next bar uses title2 and
        // fills the width, so the two lines differ in both height and width.
        Text(
            text = "",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .width(120.dp),
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(8.dp)
        Text(
            text = "",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .fillMaxWidth(),
            style = LitresTextStyles.title2
        )
        LitresSpacer(20.dp)
    }
}
