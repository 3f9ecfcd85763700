/*
 * Draws a loading skeleton of rounded shimmer bars stacked in one column: two header bars, one
 * tall block, then two copies of the four-bar LoadingBlock. LoadingLayout picks the column width
 * from isTablet and calls LoadingBlock twice, so a change to LoadingBlock alters both lower
 * sections. Every bar passes the same shimmerBrush arguments.
 */
package ru.calvovel.android.paperorderdetails.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun LoadingLayout(
    isTablet: Boolean,
) {
    // On tablets the column is capped at 688dp but may shrink below that if its parent is
    // narrower; on phones it stretches to the full width.
    val widthModifier = if (isTablet) {
        Modifier.widthIn(max = 688.dp)
    } else {
        Modifier.fillMaxWidth()
    }
    // Padding comes after the width modifier, so the 16dp inset sits inside the width bound: a
    // 688dp tablet column leaves 656dp for the bars.
    Column(
        modifier = widthModifier
            .padding(16.dp)
    ) {
        // This spacer adds to the 16dp top padding, so the first bar starts 32dp below the
        // column's top edge.
        Spacer(modifier = Modifier
            .height(16.dp)
            .fillMaxWidth())
        Box(
            modifier = Modifier
                .height(16.dp)
                .width(198.dp)
                .background(
                    shimmerBrush(true, 800),
                    RoundedCornerShape(12.dp)
                )
        )
        LitresSpacer(12.dp)
        Box(
            modifier = Modifier
                .height(10.dp)
                .width(176.dp)
                .background(
                    shimmerBrush(true, 800),
                    RoundedCornerShape(12.dp)
                )
        )
        LitresSpacer(48.dp)
        // This block has a fixed 328dp width, so on a tablet it stays the same size and does not
        // grow with the wider column.
        Box(
            modifier = Modifier
                .height(68.dp)
                .width(328.dp)
                .background(
                    shimmerBrush(true, 800),
                    RoundedCornerShape(16.dp)
                )
        )
        // Sections are separated by 48dp gaps, while bars inside a section are separated by 8dp or
        // 12dp gaps.
        LitresSpacer(48.dp)
        LoadingBlock()
        LitresSpacer(48.dp)
        LoadingBlock()
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column, where its four bars stack
 * vertically. Their widths of 198, 270, 176 and 108dp vary the skeleton's line lengths.
 */
@Composable
fun ColumnScope.LoadingBlock() {
    Box(
        modifier = Modifier
            .height(16.dp)
            .width(198.dp)
            .background(
                shimmerBrush(true, 800),
                RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(12.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(270.dp)
            .background(
                shimmerBrush(true, 800),
                RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(8.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(176.dp)
            .background(
                shimmerBrush(true, 800),
                RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(12.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(108.dp)
            .background(
                shimmerBrush(true, 800),
                RoundedCornerShape(12.dp)
            )
    )
}
