/*
 * Draws a loading placeholder for a hot-key tile: a rounded square, a gap, then a rounded bar,
 * both animated by shimmerEffect. The column is Dimens.shimmerWidth wide and the square uses that
 * same value for its side, so the square fills the column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun HotKeyShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.width(width = Dimens.shimmerWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .size(size = Dimens.shimmerWidth)
                .clip(shape = RoundedCornerShape(Dimens.cornerRadius))
                .shimmerEffect(),
        )
        // This spacer uses a fresh Modifier, so the caller's settings apply only to the column.
        Spacer(modifier = Modifier.height(height = Dimens.spacing))
        // The bar gets a fixed height and stretches to the column's width, which the column
        // already sets to Dimens.shimmerWidth.
        Spacer(
            modifier = Modifier
                .height(height = Dimens.shimmerHeight)
                .clip(shape = RoundedCornerShape(Dimens.cornerRadius))
                .shimmerEffect()
                .fillMaxWidth(),
        )
    }
}
