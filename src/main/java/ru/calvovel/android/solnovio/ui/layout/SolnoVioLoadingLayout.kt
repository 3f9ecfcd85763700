/*
 * Draws shimmer placeholders for while data loads: a padded list of nine rounded 120 dp cards, and
 * a filter row with a chip on the left and a square button on the right.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.shimmerBrush

@Composable
fun SolnoVioLoadingLayout(
    innerPadding: PaddingValues,
) {
    // The padding matches SolnoVioErrorLayout, with innerPadding first and then 16 dp on each
    // side, so switching between the two states does not shift the content.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Nine is a fixed count that does not depend on real data, and LazyColumn composes only
        // the cards that fit on screen.
        items(9) {
            LoadingBox()
        }
    }
}

@Composable
fun LoadingBox() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(
                brush = shimmerBrush(true),
                shape = RoundedCornerShape(16.dp)
            )
    )
}

@Composable
fun LoadingFilters() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val brush = shimmerBrush(true)
        // A 20 dp corner radius is more than half of the 36 dp height, so the chip's ends are
        // fully rounded, and the 36 dp square below renders as a circle.
        Box(
            Modifier
                .width(100.dp)
                .height(36.dp)
                .background(
                    brush = brush,
                    shape = RoundedCornerShape(20.dp)
                )
        )
        // This spacer is the only Row child given a weight, which places the square after it.
        LitresWeightSpacer(width = 12.dp, weight = 1f)
        Box(
            Modifier
                .size(36.dp)
                .background(
                    brush = shimmerBrush(true),
                    shape = RoundedCornerShape(20.dp)
                )
        )
    }
}
