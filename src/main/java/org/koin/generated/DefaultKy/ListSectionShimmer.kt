/*
 * Draws a placeholder for a list section while its content loads. A row holds two rounded
 * shimmering blocks pushed to opposite edges, followed by a vertical gap of Dimens.ItemSpacing and
 * then three stacked EmptySpacer rows. Sizes all come from Dimens, and the caller's modifier
 * applies only to the outer column.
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
fun ListSectionShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // SpaceBetween pins the title block to the start edge and the subtitle block to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween
        ) {
            // Padding comes after width, so the end spacing is taken out of titleWidth, and the
            // clip and shimmer cover only the remaining area.
            Spacer(
                modifier = Modifier
                    .height(Dimens.titleHeight)
                    .width(Dimens.titleWidth)
                    .padding(end = Dimens.ItemSpacing)
                    .clip(RoundedCornerShape(Dimens.cornerRadius))
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier
                    .height(Dimens.subtitleHeight)
                    .width(Dimens.subtitleWidth)
                    .clip(RoundedCornerShape(Dimens.cornerRadius))
                    .shimmerEffect()
            )
        }
        Spacer(
            modifier = Modifier
                .height(Dimens.ItemSpacing)
        )
        // The inner column stacks the three EmptySpacer calls in order.
        Column {
            EmptySpacer()
            EmptySpacer()
            EmptySpacer()
        }
    }
}
