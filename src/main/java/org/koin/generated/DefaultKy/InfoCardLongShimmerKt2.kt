/*
 * Draws a loading placeholder for a long info card. A full-width row holds a shimmering bar with a
 * click indicator on the left and a second shimmering bar on the right, with a divider drawn
 * beneath the row.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

@Composable
fun InfoCardLongShimmerType1(modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top, modifier = modifier) {
        // SpaceBetween pushes the second bar to the far edge. Padding is innerPadding on start,
        // top and end, and bottomPadding below.
        Row(horizontalArrangement = Arrangement.Absolute.SpaceBetween, verticalAlignment = Alignment.Top, modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding, innerPadding, innerPadding, bottomPadding)) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier) {
                // clip comes before shimmerEffect, so the shimmer is drawn inside the rounded
                // shape of cornerRadius.
                Spacer(
                    modifier = Modifier
                        .height(firstBarHeight)
                        .width(firstBarWidth)
                        .clip(RoundedCornerShape(cornerRadius))
                        .shimmerEffect()
                )
                // Passed true, so the indicator is requested for every placeholder.
                ShowClickIndicatorIfClickable(true)
            }
            Spacer(
                modifier = Modifier
                    .height(secondBarHeight)
                    .width(secondBarWidth)
                    .clip(RoundedCornerShape(cornerRadius))
                    .shimmerEffect()
            )
        }
        ElementDivider()
    }
}
