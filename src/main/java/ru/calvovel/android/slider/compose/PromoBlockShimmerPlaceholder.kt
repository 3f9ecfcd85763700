/*
 * Draws a loading placeholder for a promo block: a title above a horizontally scrolling row of
 * identical card skeletons. PromoBlockShimmerPlaceholder fills the row with SHIMMER_COUNT copies
 * of ExtendedBookItemShimmer. Each card is a fixed-size rounded box holding a cover skeleton,
 * three text bars of falling widths and a button skeleton. No state is shared and the composables
 * need no call order.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ExtendedBookItemShimmer() {

    val backgroundColor = MaterialTheme.colorScheme.contentGray5

    // The card size is fixed at 320 by 450 dp, so every skeleton in the row has the same footprint
    // whatever its children measure.
    Box(
        modifier = Modifier
            .height(450.dp)
            .width(320.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LitresSpacer(height = 24.dp)
            CoverImageShimmer()
            LitresSpacer(height = 16.dp)
            TextShimmer(width = 114.dp)
            LitresSpacer(height = 16.dp)
            TextShimmer(width = 250.dp)
            LitresSpacer(height = 16.dp)
            TextShimmer(width = 180.dp)

        }
        // As a direct child of the Box, the button is aligned on its own and stays pinned to the
        // card's bottom edge instead of following the column's content.
        ButtonShimmer(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
@Preview
fun ExtendedBookItemShimmerPreview() {
    ExtendedBookItemShimmer()
}

@Composable
fun PromoBlockShimmerPlaceholder(title: String) {
    // The elements carry no data; only their count decides how many cards the row lays out, and
    // remember keeps the same list across recompositions.
    val shimmerCount = remember {
        List(SHIMMER_COUNT) { Any() }
    }

    Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2
        )
        LitresSpacer(height = 20.dp)
        // The 16 dp content padding lines the first card up with the title's 16 dp inset, while
        // spacedBy puts 16 dp only between cards.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(items = shimmerCount) {
                ExtendedBookItemShimmer()
            }
        }
    }
}

@Composable
fun CoverImageShimmer() {
    // Calls the two-argument overload with a fixed 153 by 100 dp cover size.
    CoverImageShimmer(height = 153.dp, width = 100.dp)
}

/**
 * Sets how many placeholder cards the promo row shows.
 */
const val SHIMMER_COUNT = 10
