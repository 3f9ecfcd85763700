/*
 * Draws a loading placeholder while a coupon is redeemed: a short pill-shaped bar followed by two
 * full-width cards, all painted with an enabled shimmer brush at 800 ms. It takes no input and
 * holds no state, so the caller decides when it is shown. The preview centers it in a full-size,
 * non-scrolling root container.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun ColumnScope.RedeemingLayout() {
    LitresSpacer(size = 124.dp)
    // The 32dp corner radius is larger than half of the 20dp height, so both ends are fully
    // rounded into a pill.
    Box(
        Modifier
            .size(width = 180.dp, height = 20.dp)
            .background(shimmerBrush(enabled = true, speedMillis = 800), RoundedCornerShape(32.dp))
    )
    LitresSpacer(size = 20.dp)
    // Padding comes before fillMaxWidth and background, so the shimmer card is inset 16dp from
    // each side.
    Box(
        Modifier
            .height(100.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(shimmerBrush(enabled = true, speedMillis = 800), RoundedCornerShape(12.dp))
    )
    LitresSpacer(size = 16.dp)
    // A second card matching the first, 16dp below it.
    Box(
        Modifier
            .height(100.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(shimmerBrush(enabled = true, speedMillis = 800), RoundedCornerShape(12.dp))
    )
}

@Preview
@Composable
fun RedeemingLayoutPreview() {
    LitresRootContainer(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = false,
    ) { RedeemingLayout() }
}
