/*
 * Builds a fixed-size landscape card out of shimmer pieces: a cover shimmer on the left and a
 * column of three text shimmers above two button shimmers on the right. Every size is a constant,
 * and the layout takes no parameters and holds no state. The preview function at the end only
 * calls the card.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.compose.ButtonShimmer
import ru.calvovel.android.slider.compose.CoverImageShimmer
import ru.calvovel.android.slider.compose.TextShimmer

@Composable
fun ExtendedBookItemShimmerLandscape() {
    // Padding comes before background in the modifier chain, so the gray rounded card is inset
    // 16dp from each side rather than painted edge to edge.
    Box(
        modifier = Modifier
            .height(330.dp)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            )
            .background(
                color = MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(24.dp)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The row's widest path is 220 cover + 20 gap + 250 text = 490dp, plus 16dp inner padding
        // per side, so the screen must be at least 554dp wide to show it unclipped.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoverImageShimmer(
                width = 220.dp,
                height = 142.dp
            )

            LitresSpacer(width = 20.dp)

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The column is centered beside the cover, so this leading 16dp spacer pushes the
                // text block below that center line.
                LitresSpacer(height = 16.dp)

                TextShimmer(width = 114.dp)

                LitresSpacer(height = 8.dp)

                TextShimmer(width = 250.dp)

                LitresSpacer(height = 8.dp)

                TextShimmer(width = 180.dp)

                LitresSpacer(height = 8.dp)

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ButtonShimmer()

                    LitresSpacer(width = 8.dp)

                    ButtonShimmer()
                }
            }
        }
    }
}

/**
 * Preview functions are rendered only by Android Studio tooling and are not called from app code.
 */
@Preview
@Composable
fun ExtendedBookItemShimmerLandscapePreview() {
    ExtendedBookItemShimmerLandscape()
}
