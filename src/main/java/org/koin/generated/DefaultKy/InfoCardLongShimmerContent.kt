/*
 * Draws a loading placeholder for a long info card: a padded column holding a top row and a
 * description bar. The row has a title bar on the left and, on the right, a value bar followed by
 * a click indicator. Every bar is a fixed-size Spacer with rounded corners and a shimmer effect.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available, so this
 * content must be placed inside a Column. The end padding uses innerSpacing, while the other three
 * sides use cardPadding.
 */
internal val InfoCardLongShimmerContent: @Composable ColumnScope.() -> Unit = {
    Column(
            modifier = Modifier
                    .heightIn(min = Dimens.cardMinHeight)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                            start = Dimens.cardPadding,
                            top = Dimens.cardPadding,
                            end = Dimens.innerSpacing,
                            bottom = Dimens.cardPadding,
                    ),
    ) {
        // SpaceBetween pushes the title bar to the start edge and the value group to the end edge.
        Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top) {
            // The clip comes before shimmerEffect in the chain, so whatever shimmerEffect draws
            // stays inside the rounded shape.
            Spacer(
                    modifier = Modifier
                            .height(Dimens.titleShimmerHeight)
                            .width(Dimens.titleShimmerWidth)
                            .clip(shape = RoundedCornerShape(Dimens.shimmerCornerRadius))
                            .shimmerEffect(),
            )

            // The nested Row keeps the value bar and the click indicator side by side as one item
            // at the end of the outer row.
            Row {
                Spacer(
                    modifier = Modifier
                            .height(Dimens.valueShimmerHeight)
                            .width(Dimens.valueShimmerWidth)
                            .clip(shape = RoundedCornerShape(Dimens.shimmerCornerRadius))
                            .shimmerEffect(),
                )

                // The indicator is always requested here.
                ShowClickIndicatorIfClickable(isClickable = true)
            }
        }

        // Padding comes before height, so the bar keeps descriptionShimmerHeight and the
        // innerSpacing gap is added above it.
        Spacer(
                modifier = Modifier
                        .padding(top = Dimens.innerSpacing)
                        .height(Dimens.descriptionShimmerHeight)
                        .width(Dimens.descriptionShimmerWidth)
                        .clip(shape = RoundedCornerShape(Dimens.shimmerCornerRadius))
                        .shimmerEffect(),
        )
    }
}
