/*
 * Provides placeholder boxes for a cover, a text line and a button. Each fills its shape with a
 * shimmer brush built with the same enabled flag and 1200 ms speed. They differ only in size and
 * corner radius, so one change here restyles every placeholder that uses them.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush

@Composable
fun CoverImageShimmer(height: Dp, width: Dp) {
    val brush = shimmerBrush(
        enabled = true,
        speedMillis = 1200
    )

    Box (
        modifier = Modifier
            .height(height)
            .width(width)
            .background(brush, shape= RoundedCornerShape(10.dp))
    )
}

@Composable
fun TextShimmer(width: Dp) {
    val brush = shimmerBrush(
        enabled = true,
        speedMillis = 1200
    )

    Box (
        modifier = Modifier
            .height(24.dp)
            .width(width)
            .background(brush, shape= RoundedCornerShape(32.dp))
    )
}

@Composable
fun ButtonShimmer(modifier: Modifier = Modifier) {
    val brush = shimmerBrush(
        enabled = true,
        speedMillis = 1200
    )

    Box (
        modifier = modifier
            .padding(bottom = 24.dp)
            .height(48.dp)
            .width(180.dp)
            .background(brush, shape= RoundedCornerShape(10.dp))
    )
}
