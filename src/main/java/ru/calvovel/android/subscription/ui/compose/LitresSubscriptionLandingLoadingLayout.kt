/*
 * Draws a skeleton placeholder for the subscription landing screen while it loads. Three sections
 * stack top to bottom: a header block, benefit cards and a row of book covers. Every placeholder
 * is painted with `shimmerBrush` enabled at an 800 ms speed, so all blocks shimmer at one rate.
 * Bar widths are fractions of the width left after each section's padding, so they scale with the
 * screen.
 */
package ru.calvovel.android.subscription.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

/**
 * The caller's modifier is extended with `fillMaxSize`, and the sections appear in the order of
 * the three calls below.
 */
@Composable
fun LitresSubscriptionLandingLoadingLayout(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LandingTopLoadingLayout()
        LandingBenefitsLoadingLayout()
        LandingBooksLoadingLayout()
    }
}

@Composable
private fun LandingBenefitsLoadingLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This title bar takes 0.6 of the width inside the 16dp padding; on a 360dp screen that is
        // 0.6 × 328 ≈ 197dp.
        ShimmerBox(fraction = 0.6f, height = 28.dp)
        LitresSpacer(20.dp)

        // Each card is followed by its own 16dp spacer, so a gap also trails the last card before
        // the books section.
        repeat(2) {
            ShimmerBox(fraction = 1f, height = 120.dp, radius = 24.dp)
            LitresSpacer(16.dp)
        }
    }
}

@Composable
private fun LandingBooksLoadingLayout() {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresSpacer(16.dp)
        ShimmerBox(fraction = 0.5f, height = 24.dp)

        LitresSpacer(16.dp)

        // The row does not scroll. Four 104dp covers plus four 12dp gaps need 464dp, which is more
        // than many phone widths.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(4) {
                Box(
                    modifier = Modifier
                        .width(104.dp)
                        .height(156.dp)
                        .background(
                            brush = shimmerBrush(enabled = true, speedMillis = 800),
                            shape = RoundedCornerShape(8.dp)
                        )
                )
                LitresSpacer(12.dp)
            }
        }
    }
}

@Composable
private fun LandingTopLoadingLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        LitresSpacer(24.dp)
        ShimmerBox(0.50f, 20.dp)
        LitresSpacer(16.dp)
        ShimmerBox(0.90f, 36.dp)
        LitresSpacer(12.dp)
        ShimmerBox(0.70f, 24.dp)
        LitresSpacer(24.dp)
        // Both boxes use `weight(1f)`, so they split the width left after the 12dp spacer equally.
        // On a 360dp screen: 360 − 48 padding − 12 = 300, which gives 150dp each.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(Modifier
                .weight(1f)
                .height(96.dp)
                .background(shimmerBrush(true,800), shape = RoundedCornerShape(16.dp)))
            LitresSpacer(12.dp)
            Box(Modifier
                .weight(1f)
                .height(96.dp)
                .background(shimmerBrush(true,800), shape = RoundedCornerShape(16.dp)))
        }
        LitresSpacer(24.dp)
        ShimmerBox(1f, 48.dp,24.dp)
        LitresSpacer(32.dp)
    }
}


/**
 * `fraction` goes straight to `fillMaxWidth`, so 1f spans the full available width. The corner
 * radius defaults to 8dp unless a call passes another value, as the benefit cards do.
 */
@Composable
private fun ShimmerBox(fraction: Float, height: Dp, radius: Dp = 8.dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .height(height)
            .background(shimmerBrush(enabled = true, speedMillis = 800), shape = RoundedCornerShape(radius))
    )
}
