/*
 * Draws a placeholder for a slider section as a full-width column with side padding, holding
 * shimmer content above a shimmer spacer. The caller's modifier applies only to the outer column,
 * and the color is passed to the shimmer content alone.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun SliderSectionSimmer(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.defaultHorizontalPadding,
    color: Color = Color.WhiteAndBlack
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Makes the box as tall as its content's largest intrinsic height.
        Box(modifier = Modifier.height(IntrinsicSize.Max)) {

            // Uses a fresh modifier, so the caller's settings apply only to the column.
            OfferMediumShimmerContent(
                Modifier.wrapContentHeight(),
                color
            )
        }
        // Stretches the spacer to the full width, below the content and separated from it by
        // Dimens.spacerTopPadding.
        ShimmerSpacer(
            shimmerResource = ConstantThreeSupplier,
            shadowIntensityResource = ShimmerSupplier,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacerTopPadding),
        )
    }
}
