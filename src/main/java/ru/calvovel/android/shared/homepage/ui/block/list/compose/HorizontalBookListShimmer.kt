/*
 * Draws loading placeholders for the home page's horizontal book carousels. Each list composable
 * remembers twenty dummy objects and feeds them to a 250dp-high LazyRow, with an optional title
 * above it. The compact variant renders CompactBookItemShimmer cells and the other renders
 * BookItemShimmer cells, each cell a fixed-size column of ShimmerBox shapes and spacers.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.view.SliderSubTitle
import ru.calvovel.android.slider.view.SliderTitle

/**
 * Number of placeholder cells each shimmer row lays out; both list variants use it.
 */
const val SHIMMER_ITEMS_COUNT = 20

@Composable
internal fun CompactHorizontalBookListShimmer(
    title: String?
) {
    // remember keeps the same list of plain objects across recompositions; they carry no data and
    // only set how many cells items() emits.
    val shimmerItems = remember { List(SHIMMER_ITEMS_COUNT) { Any() } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and its 6dp gap appear only for a non-null title, so a null title puts the row
        // at the top.
        title?.let {
            SliderTitle(title, null)
            LitresSpacer(6.dp)
        }
        LazyRow(
            modifier = Modifier
                .height(250.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(shimmerItems) {
                CompactBookItemShimmer()
            }
        }
    }
}

@Composable
internal fun HorizontalBookListShimmer(
    title: String?,
    subtitle: String?
) {
    val shimmerItems = remember { List(SHIMMER_ITEMS_COUNT) { Any() } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title?.let {
            SliderTitle(title, null)
        }
        // Unlike the title, the subtitle is passed on even when null, leaving null handling to
        // SliderSubTitle.
        SliderSubTitle(subtitle)
        LitresSpacer(21.dp)
        LazyRow(
            modifier = Modifier
                .height(250.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(shimmerItems) {
                BookItemShimmer()
            }
        }
    }
}

@Composable
internal fun BookItemShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(250.dp)
            .width(110.dp)
    ) {
        // Stacked heights are 174 + 6 + 20 (the row's tallest box) + 6 + 10 = 216dp, inside the
        // 250dp column.
        ShimmerBox(height = 174.dp, width = 110.dp, cornerRadius = 10.dp)
        LitresSpacer(6.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            ShimmerBox(height = 20.dp, width = 44.dp, cornerRadius = 32.dp)
            LitresSpacer(4.dp)
            ShimmerBox(height = 10.dp, width = 18.dp, cornerRadius = 32.dp)
        }
        LitresSpacer(6.dp)
        ShimmerBox(height = 10.dp, width = 82.dp, cornerRadius = 32.dp)
    }
}

@Composable
private fun CompactBookItemShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(276.dp)
            .width(142.dp)
    ) {
        // Stacked heights are 174 + 6 + 10 + 6 + 10 = 206dp: a cover box and two equal text lines.
        ShimmerBox(height = 174.dp, width = 110.dp, cornerRadius = 10.dp)
        LitresSpacer(6.dp)
        ShimmerBox(height = 10.dp, width = 82.dp, cornerRadius = 32.dp)
        LitresSpacer(6.dp)
        ShimmerBox(height = 10.dp, width = 82.dp, cornerRadius = 32.dp)
    }
}
