/*
 * Draws a skeleton of the checkout completion screen while its content loads, built only from
 * fixed-size rounded boxes with the shimmered modifier, separated by LitresSpacer gaps.
 * CheckoutCompletionLoadingStateLayout stacks a title bar, ButtonShimmer, two card blocks and two
 * HorizontalRowShimmer sections in one vertically scrolling column. The only state is remembered
 * scroll positions. The layout must be called inside a Column, because it extends ColumnScope to
 * use align.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.modifier.shimmered

@Composable
fun ColumnScope.CheckoutCompletionLoadingStateLayout() {
    val scrollState = rememberScrollState()

    // widthIn caps the column at 420dp and align centers it in the parent. The content adds up to
    // 1169dp, which is likely taller than the screen, so verticalScroll is needed.
    Column(
        modifier = Modifier
            .widthIn(max = 420.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background)
            .align(Alignment.CenterHorizontally)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(120.dp)
        // clip comes before shimmered, so whatever shimmered draws is cut to the 12dp rounded
        // corners.
        Box(
            modifier = Modifier
                .size(width = 180.dp, height = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmered()
        )
        LitresSpacer(16.dp)
        ButtonShimmer()
        LitresSpacer(16.dp)

        // Padding comes before clip, so the rounded shimmer is drawn inside a 16dp inset on each
        // side, not edge to edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmered()
        )

        LitresSpacer(16.dp)

        Box(
            Modifier
                .fillMaxWidth()
                .height(185.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmered()
        )


        LitresSpacer(36.dp)

        HorizontalRowShimmer()

        LitresSpacer(36.dp)

        HorizontalRowShimmer()

        LitresSpacer(16.dp)

    }
}

/**
 * Draws a 48dp-tall bar as wide as its parent minus 16dp per side, using the same
 * padding-then-clip order as the card blocks.
 */
@Composable
fun ButtonShimmer() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .shimmered()
    )
}

/**
 * Draws a title bar above a sideways row of three cards, 280dp tall in all (20 + 16 + 244).
 */
@Composable
fun HorizontalRowShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding comes before size, so the 180dp bar sits 16dp in from the start edge, in line
        // with the first card.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(width = 180.dp, height = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmered()
        )
        LitresSpacer(16.dp)
        // Three 144dp cards plus four 16dp gaps make 496dp, wider than the outer column's 420dp
        // cap. horizontalScroll lets the row be dragged, and each call remembers its own scroll
        // state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            LitresSpacer(16.dp)
            Box(
                modifier = Modifier
                    .size(width = 144.dp, height = 244.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmered()
            )
            LitresSpacer(16.dp)
            Box(
                modifier = Modifier
                    .size(width = 144.dp, height = 244.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmered()
            )
            LitresSpacer(16.dp)
            Box(
                modifier = Modifier
                    .size(width = 144.dp, height = 244.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmered()
            )
            LitresSpacer(16.dp)
        }
    }
}
