/*
 * Draws a loading skeleton for the order details screen: fixed-size rounded boxes filled with a
 * shimmer brush, standing in for a title line, a subtitle line, a tall card and two text blocks.
 * LoadingLayout builds the outer Column and calls LoadingBlock twice. LoadingBlock emits its boxes
 * straight into that Column, so they share its top arrangement and start alignment.
 */
package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
internal fun LoadingLayout(
    modifier: Modifier = Modifier
) {
    // The padding is chained after the caller's modifier, so it applies inside whatever size the
    // caller set and insets every box by 16dp on each side.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the column's 16dp top padding, this leaves 32dp of empty space above the first box.
        Spacer(Modifier.height(16.dp).fillMaxWidth())
        // Only the first box uses this local brush; each later box calls shimmerBrush again with
        // the same arguments.
        val brush = shimmerBrush(true, 800)
        Box(
            modifier =
                Modifier
                    .height(16.dp)
                    .width(198.dp)
                    .background(brush = brush, shape = RoundedCornerShape(12.dp))
        )
        LitresSpacer(12.dp)

        Box(
            modifier =
                Modifier
                    .height(10.dp)
                    .width(176.dp)
                    .background(
                        brush = shimmerBrush(true, 800),
                        shape = RoundedCornerShape(12.dp)
                    )
        )

        LitresSpacer(48.dp)

        // The card has a fixed 328dp width, which together with the 16dp padding on both sides
        // needs 360dp of horizontal space.
        Box(
            modifier =
                Modifier
                    .height(68.dp)
                    .width(328.dp)
                    .background(
                        brush = shimmerBrush(true, 800),
                        shape = RoundedCornerShape(16.dp)
                    )
        )

        LitresSpacer(48.dp)

        LoadingBlock()

        LitresSpacer(48.dp)

        LoadingBlock()
    }
}

/**
 * As a ColumnScope extension it can only be called inside a Column and adds no container of its
 * own, so its four boxes stack in the caller's Column: a 198dp heading followed by lines of 270,
 * 176 and 108dp.
 */
@Composable
internal fun ColumnScope.LoadingBlock() {
    val brush = shimmerBrush(true, 800)
    Box(
        modifier =
            Modifier
                .height(16.dp)
                .width(198.dp)
                .background(brush = brush, shape = RoundedCornerShape(12.dp))
    )

    LitresSpacer(12.dp)

    Box(
        modifier =
            Modifier
                .height(10.dp)
                .width(270.dp)
                .background(
                    brush = shimmerBrush(true, 800),
                    shape = RoundedCornerShape(12.dp)
                )
    )

    LitresSpacer(8.dp)

    Box(
        modifier =
            Modifier
                .height(10.dp)
                .width(176.dp)
                .background(
                    brush = shimmerBrush(true, 800),
                    shape = RoundedCornerShape(12.dp)
                )
    )

    LitresSpacer(12.dp)

    Box(
        modifier =
            Modifier
                .height(10.dp)
                .width(108.dp)
                .background(
                    brush = shimmerBrush(true, 800),
                    shape = RoundedCornerShape(12.dp)
                )
    )
}
