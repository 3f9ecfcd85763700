/*
 * Draws a loading placeholder for an extended book card. It is a rounded gray box of the caller's
 * size. Inside, a centered column stacks a cover placeholder and three text bars of
 * decreasing-then-varied width, separated by fixed spacers. A button placeholder is pinned to the
 * bottom. The column and the button are siblings in the same Box, so the button overlays the
 * column's area rather than following it.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun ExtendedBookItemShimmer(
    height: Dp,
    width: Dp,
) {
    Box(
        modifier =
            Modifier
                .height(height)
                .width(width)
                .background(MaterialTheme.colorScheme.contentGray5, RoundedCornerShape(24.dp))
                .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            LitresSpacer(24.dp)
            CoverImageShimmer(height = 153.dp, width = 100.dp)
            LitresSpacer(16.dp)
            TextShimmer(width = 114.dp)
            LitresSpacer(16.dp)
            TextShimmer(width = 250.dp)
            LitresSpacer(16.dp)
            TextShimmer(width = 180.dp)
        }

        // Align is available because this sits in the Box scope. ButtonShimmer adds its own 24dp
        // bottom padding, matching the column's 24dp top spacer.
        ButtonShimmer(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
