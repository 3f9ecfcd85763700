package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun UserInfoDataBlockShimmer(modifier: Modifier = Modifier) {
    // Title bar and subtitle bar placeholders, stacked and centred, separated by a fixed gap.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before shimmerEffect so the shimmer is drawn inside the rounded shape.
        Spacer(
            modifier =
                Modifier
                    .width(Dimens.titleWidth)
                    .height(Dimens.titleHeight)
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                    .shimmerEffect()
        )
        // Plain gap without shimmer, so only the two bars animate.
        Spacer(modifier = Modifier.height(Dimens.gapHeight))
        Spacer(
            modifier =
                Modifier
                    .width(Dimens.subtitleWidth)
                    .height(Dimens.subtitleHeight)
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                    .shimmerEffect()
        )
    }
}
