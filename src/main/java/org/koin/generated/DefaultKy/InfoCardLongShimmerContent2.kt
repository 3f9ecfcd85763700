/*
 * Draws a shimmering placeholder for a long info card inside a Column. It is a row with a
 * title-sized bar at the start and a value-sized bar plus click indicator at the end, followed by
 * a divider. Sizes come from the private values below, most of them taken from Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ColumnScope.InfoCardLongShimmerContent() {
    // The 56dp end padding against 2dp at the start leaves room at the right edge. SpaceBetween
    // with two children pins the first bar to the start and the inner row to the end.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dpSpacing2,
                    end = dpSpacing56,
                    top = dpSpacing2,
                    bottom = dpSpacing2
                ),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // clip comes before shimmerEffect, so the shimmer is drawn within the rounded corners.
        // Swapping the two would paint square edges.
        Spacer(
            modifier =
                Modifier
                    .height(shimmerHeight1)
                    .width(shimmerWidth1)
                    .clip(RoundedCornerShape(shimmerCorner))
                    .shimmerEffect()
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(
                modifier =
                    Modifier
                        .height(shimmerHeight2)
                        .width(shimmerWidth2)
                        .clip(RoundedCornerShape(shimmerCorner))
                        .shimmerEffect()
            )
            // Passes true, so the placeholder shows the indicator whether or not the real card is
            // clickable.
            ShowClickIndicatorIfClickable(true)
        }
    }
    // Placed after the Row, so the divider spans the full width of the enclosing column.
    ElementDivider()
}

// Sizes of this placeholder; the bars and corner follow the shared shimmer dimensions.
private val dpSpacing2: Dp = 2.dp
private val dpSpacing56: Dp = 56.dp
private val shimmerHeight1: Dp = Dimens.titleShimmerHeight
private val shimmerWidth1: Dp = Dimens.titleShimmerWidth
private val shimmerHeight2: Dp = Dimens.valueShimmerHeight
private val shimmerWidth2: Dp = Dimens.valueShimmerWidth
private val shimmerCorner: Dp = Dimens.shimmerCorner
