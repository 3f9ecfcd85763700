/*
 * Holds a loading placeholder as a reusable composable lambda for a ColumnScope. Each shape is an
 * empty Spacer clipped to a shape and given shimmerEffect, so nothing is drawn except the animated
 * placeholder surfaces. All sizes come from Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

object ShimmerRowContent {

    // Shimmer placeholder: a circle, a gap, then two stacked bars
    @JvmField
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before shimmerEffect, so the effect fills only the circle, not the
            // square bounds.
            Spacer(Modifier.size(Dimens.circleSize).clip(CircleShape).shimmerEffect())
            // A square spacer, but in a Row only its width matters as horizontal space.
            Spacer(Modifier.size(Dimens.circleGap))
            // weight(1f) gives this column all the row width left after the circle and gap.
            Column(modifier = Modifier.weight(1.0f)) {
                // The top bar has no padding, so it sits flush at the top of the column.
                val baseModifier: Modifier = Modifier
                        .width(Dimens.shimmerWidth)
                        .height(Dimens.shimmerHeight)
                        .clip(RoundedCornerShape(Dimens.shimmerCorner))
                        .shimmerEffect()
                Spacer(baseModifier)

                // The second bar is pushed down by topPadding, which puts the gap between the two
                // bars.
                val hasKeyChanged: Modifier = Modifier
                        .padding(top = Dimens.topPadding)
                        .width(Dimens.barWidth)
                        .height(Dimens.barHeight)
                        .clip(RoundedCornerShape(Dimens.shimmerCorner))
                        .shimmerEffect()
                Spacer(hasKeyChanged)
            }
        }
    }
}
