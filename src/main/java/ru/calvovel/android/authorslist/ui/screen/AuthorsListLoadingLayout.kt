/*
 * Shows a loading placeholder for the authors list. It fills the screen with a fixed column of ten
 * shimmering bars, with an 8 dp spacer after each bar.
 */
package ru.calvovel.android.authorslist.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun AuthorsListLoadingLayout() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is fixed at ten. The column has no scroll modifier, so it does not depend on
        // how many authors later load, and rows past the visible height cannot be scrolled to.
        repeat(10) {
            AuthorItemLoading()
            LitresSpacer(8.dp)
        }
    }
}

@Composable
internal fun AuthorItemLoading() {
    // The padding comes before the background and the height, so the shimmer is inset 16 dp on
    // every side. Each item is 64 + 32 = 96 dp tall, or 104 dp with its spacer. Together with the
    // column's 16 dp the bar sits 32 dp from each screen edge.
    Box(
        modifier = Modifier.padding(16.dp)
            .background(shimmerBrush(true, 800))
            .height(64.dp)
            .fillMaxWidth()
    )
}
