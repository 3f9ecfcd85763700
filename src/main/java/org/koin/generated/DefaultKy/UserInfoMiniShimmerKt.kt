/*
 * Draws a loading placeholder for a compact user-info block: a circular avatar beside two stacked
 * text bars, each with a shimmer effect. Sizes and spacing come from Dimens, and only the outer
 * column takes the caller's modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Блок шиммера для mini-версии блока
 */
@Composable
fun UserInfoMiniShimmerType1(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Clipping before shimmerEffect confines the shimmer to the circle instead of the
            // square bounds.
            Spacer(
                modifier = Modifier
                    .size(Dimens.avatarSize)
                    .clip(CircleShape)
                    .shimmerEffect()
            )

            // A square spacer forms the gap between the avatar and the text bars.
            Spacer(modifier = Modifier.size(Dimens.horizontalSpacing))

            // Weight makes this column take the row width left after the avatar and gap, though
            // both bars keep fixed widths.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title placeholder bar; the subtitle bar below uses the same corner radius with
                // its own width and height.
                Spacer(
                    modifier = Modifier
                        .width(Dimens.titleWidth)
                        .height(Dimens.titleHeight)
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .shimmerEffect()
                )

                Spacer(modifier = Modifier.size(Dimens.verticalSpacing))

                Spacer(
                    modifier = Modifier
                        .width(Dimens.subtitleWidth)
                        .height(Dimens.subtitleHeight)
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .shimmerEffect()
                )
            }
        }
    }
}
