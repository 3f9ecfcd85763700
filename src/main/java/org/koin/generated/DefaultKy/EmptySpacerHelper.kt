/*
 * Shows a loading placeholder: a column with a rounded, shimmering bar between two equal vertical
 * gaps, followed by an inset divider line.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
internal fun ItemDataButtonBlockShimmer(modifier: Modifier = Modifier) {
    Column(modifier) {
        Spacer(Modifier.height(Dimens.spacerHeight))
        // Padding comes before clip and shimmer, so the rounded shimmer covers the full width
        // minus the end padding.
        Spacer(
            Modifier.height(Dimens.shimmerHeight)
                .fillMaxWidth()
                .padding(end = Dimens.shimmerEndPadding)
                .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                .shimmerEffect()
        )
        Spacer(Modifier.height(Dimens.spacerHeight))
        // The divider gets its own start and end insets; the caller's modifier applies only to the
        // column.
        ElementDivider(modifier = Modifier.padding(start = Dimens.startPadding, end = Dimens.endPadding))
    }
}
