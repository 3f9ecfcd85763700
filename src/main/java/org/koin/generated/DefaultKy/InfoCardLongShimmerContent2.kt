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
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Loading placeholder for the long info card: one shimmer block on the left and a shimmer block
 * with a click indicator on the right, followed by a divider.
 */
@Composable
fun ColumnScope.InfoCardLongShimmerContent() {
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
            // Passing true always shows the indicator, matching a clickable card.
            ShowClickIndicatorIfClickable(true)
        }
    }
    ElementDivider()
}
