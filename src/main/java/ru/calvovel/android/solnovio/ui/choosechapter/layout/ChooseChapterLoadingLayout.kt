/*
 * Draws a shimmer placeholder for the chapter picker while data loads: a wide header bar, a 24 dp
 * gap, then three narrower chapter bars, each a rounded box filled with the shimmer brush.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.shimmerBrush

@Composable
fun ColumnScope.ChooseChapterLoadingLayout() {
    LoadingHeader()
    LitresSpacer(24.dp)

    LoadingChapter()
    LoadingChapter()
    LoadingChapter()
}

@Composable
internal fun LoadingHeader() {
    Box(
        modifier = Modifier
            .height(30.dp)
            .width(240.dp)
            .background(shimmerBrush(true), shape = RoundedCornerShape(8.dp))
    )
}

@Composable
private fun LoadingChapter() {
    // Vertical padding comes before height, so each 24 dp bar takes 56 dp of the column, or 168 dp
    // for all three bars.
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .height(24.dp)
            .width(160.dp)
            .background(shimmerBrush(true), shape = RoundedCornerShape(8.dp))
    )
}
