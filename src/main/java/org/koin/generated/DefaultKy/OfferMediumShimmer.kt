package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Loading placeholder that fills the width and height but never gets shorter than the medium offer
 * minimum height; its content slot is empty.
 */
@Composable
fun OfferMediumShimmer(modifier: Modifier = Modifier, shimmerBackgroundColor: Color = Color.BlackAndWhite) {
    ShimmerSurface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.offerMediumShimmerMinHeight)
            .fillMaxHeight(),
        shimmerTonalElevation = Dimens.shimmerTonalElevation,
        shimmerBackgroundColor = shimmerBackgroundColor
    ) {
    }
}
