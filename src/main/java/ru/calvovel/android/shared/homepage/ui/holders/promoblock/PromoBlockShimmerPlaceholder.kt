/*
 * Renders the loading state of a promo block. It shows the block title, then a 20dp gap, then a
 * horizontal row of fixed-size book shimmers with 16dp edge padding and 16dp spacing between
 * tiles. The preview shows one shimmer at the same 450 by 320 dp size.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.slider.compose.ExtendedBookItemShimmer
import ru.calvovel.android.slider.view.SliderTitle

const val SHIMMER_COUNT = 10

@Preview
@Composable
fun ExtendedBookItemShimmerPreview() {
    ExtendedBookItemShimmer(
        height = 450.dp,
        width = 320.dp
    )
}

@Composable
internal fun PromoBlockShimmerPlaceholder(
    title: String
) {
    // remember keeps the same ten placeholder objects across recompositions. They carry no data
    // and only set how many shimmer tiles the row shows.
    val shimmers = remember { List(SHIMMER_COUNT) { Any() } }
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SliderTitle(title, null)
        Spacer(modifier = Modifier.height(20.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given here, so each shimmer item is identified by its position in the row.
            items(shimmers) {
                ExtendedBookItemShimmer(
                    height = 450.dp,
                    width = 320.dp
                )
            }
        }
    }
}
