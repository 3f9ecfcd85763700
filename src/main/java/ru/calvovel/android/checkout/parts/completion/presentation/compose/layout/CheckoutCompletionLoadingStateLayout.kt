/*
 * Draws a loading skeleton for the checkout completion screen: shimmering rounded placeholder
 * boxes stacked in a centered, vertically scrolling column with fixed gaps between them. The main
 * layout is an extension on ColumnScope, so it can center itself inside the caller's column. It
 * uses the button placeholder once and the horizontal row placeholder twice. The only state is
 * each scroll container's remembered position.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.shimmer

@Composable
fun ColumnScope.CheckoutCompletionLoadingStateLayout() {
    // The width is capped at 420dp and centered, so on wide screens the skeleton stays a narrow
    // column; align is reachable only through the ColumnScope receiver. The fixed heights add up
    // to about 1169dp (120+20+16+48+16+100+16+185+36+280+36+280+16), so verticalScroll is needed
    // to reach the lower placeholders on most phones.
    Column(
        modifier = Modifier
            .widthIn(max = 420.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background)
            .align(Alignment.CenterHorizontally)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(height = 120.dp)
        // A short 180x20dp bar stands in for a heading rather than spanning the full width.
        Box(modifier = Modifier
            .size(width = 180.dp, height = 20.dp)
            .shimmer(shape = RoundedCornerShape(12f))
        )
        LitresSpacer(height = 16.dp)
        ButtonShimmer()
        LitresSpacer(height = 16.dp)
        // padding comes after fillMaxWidth and before shimmer, so the box takes the full width but
        // the shimmer is drawn 16dp in from each side; moving the modifiers would change what is
        // inset.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(horizontal = 16.dp)
            .shimmer(shape = RoundedCornerShape(12f)))
        LitresSpacer(height = 16.dp)
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(185.dp)
            .padding(horizontal = 16.dp)
            .shimmer(shape = RoundedCornerShape(12f)))
        LitresSpacer(height = 36.dp)
        HorizontalRowShimmer()
        LitresSpacer(height = 36.dp)
        HorizontalRowShimmer()
        LitresSpacer(height = 16.dp)
    }
}

@Composable
fun ButtonShimmer() {
    // Same inset pattern as the content boxes, at 48dp high.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .shimmer(shape = RoundedCornerShape(12f))
    )
}

@Composable
fun HorizontalRowShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // padding before size keeps the 180dp bar 16dp from the start edge, in line with the first
        // card below.
        Box(modifier = Modifier
            .padding(start = 16.dp)
            .size(width = 180.dp, height = 20.dp)
            .shimmer(shape = RoundedCornerShape(12f))
        )
        LitresSpacer(height = 16.dp)
        // Three 144dp cards plus four 16dp spacers come to 496dp, wider than the 420dp cap, so the
        // row scrolls horizontally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The leading gap is a spacer inside the scrolling content, so it scrolls along with
            // the cards.
            LitresSpacer(16.dp)
            Box(modifier = Modifier
                .size(width = 144.dp, height = 244.dp)
                .shimmer(shape = RoundedCornerShape(12f))
            )
            LitresSpacer(width = 16.dp)
            Box(modifier = Modifier
                .size(width = 144.dp, height = 244.dp)
                .shimmer(shape = RoundedCornerShape(12f))
            )
            LitresSpacer(width = 16.dp)
            Box(modifier = Modifier
                .size(width = 144.dp, height = 244.dp)
                .shimmer(shape = RoundedCornerShape(12f))
            )
            // The trailing spacer leaves a 16dp gap after the last card at the scroll end.
            LitresSpacer(width = 16.dp)
        }
    }
}
