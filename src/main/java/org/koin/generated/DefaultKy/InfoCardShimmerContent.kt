/*
 * Draws a loading placeholder for an info card: a padded, full-width row whose weighted column
 * holds two shimmering rounded bars separated by a fixed gap, followed by the click indicator. It
 * is a ColumnScope extension lambda, so it runs as the content of a Column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

// Shimmer placeholder of the info card: two shimmering lines and the click indicator.
val InfoCardShimmerContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(
                start = Dimens.defaultPadding,
                top = Dimens.defaultPadding,
                end = Dimens.cardEndPadding,
                bottom = Dimens.defaultPadding
            )
            .fillMaxWidth()
    ) {
        // weight(1f) gives the column all the row width left after the click indicator is
        // measured, so the bars shrink instead of pushing the indicator out.
        Column(modifier = Modifier.weight(1f)) {
            // Modifier order matters: padding after fillMaxWidth shortens the visible bar by the
            // end padding, and clip before shimmerEffect keeps the shimmer inside the rounded
            // shape.
            Spacer(
                modifier = Modifier
                    .height(Dimens.shimmerTitleHeight)
                    .fillMaxWidth()
                    .padding(end = Dimens.shimmerTitleEndPadding)
                    .clip(RoundedCornerShape(Dimens.shimmerTitleCornerRadius))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(Dimens.shimmerLineSpacing))
            Spacer(
                modifier = Modifier
                    .height(Dimens.shimmerSubtitleHeight)
                    .fillMaxWidth()
                    .padding(end = Dimens.shimmerSubtitleEndPadding)
                    .clip(RoundedCornerShape(Dimens.shimmerSubtitleCornerRadius))
                    .shimmerEffect()
            )
        }
        // Called with true, so the placeholder asks for the indicator whatever the real card's
        // clickability.
        ShowClickIndicatorIfClickable(true)
    }
}
