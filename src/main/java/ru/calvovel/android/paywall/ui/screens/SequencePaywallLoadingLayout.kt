/*
 * Draws the loading state of the sequence paywall as shimmering placeholder shapes.
 * SequencePaywallLoadingLayout stacks a two-line header placeholder from HeadLoading, a 40dp gap
 * and two card placeholders from PriceItemLoading, centred horizontally in the caller's modifier.
 * Every placeholder paints the same shimmerBrush(true, 800) background, so all shapes shimmer
 * alike.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
 * Shimmer placeholder shown while the sequence paywall is loading.
 */
@Composable
fun SequencePaywallLoadingLayout(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadLoading()
        LitresSpacer(height = 40.dp)
        // Exactly two card placeholders are shown, and each is followed by a 16dp spacer, so the
        // column ends with a gap.
        repeat(2) {
            PriceItemLoading()
            LitresSpacer(height = 16.dp)
        }
    }
}

@Composable
fun HeadLoading() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width is fixed at 120dp by the modifier, and the bar's height follows the title2
        // style, so it is sized like a heading line.
        Text(
            text = "",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .width(120.dp),
            style = LitresTextStyles.title2
        )
        LitresSpacer(height = 8.dp)
        Text(
            text = "",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .width(140.dp),
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
fun PriceItemLoading() {
    // The rounded 12dp card fills the width and is 180dp tall; its body is empty, so only the
    // shimmer background is visible.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(shimmerBrush(true, 800))
    ) {}
}
