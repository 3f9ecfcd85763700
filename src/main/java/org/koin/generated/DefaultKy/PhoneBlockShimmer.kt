/*
 * Draws a loading placeholder: a full-width box holding one fixed-size, rounded, shimmering bar
 * whose sizes come from Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun PhoneBlockShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before shimmerEffect so the effect is drawn within the rounded shape.
        // align(Center) overrides the box's TopStart alignment for this child, centring it
        // horizontally.
        Spacer(
            modifier = Modifier
                .height(Dimens.shimmerHeight)
                .width(Dimens.shimmerWidth)
                .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                .align(Alignment.Center)
                .shimmerEffect()
        )
    }
}
