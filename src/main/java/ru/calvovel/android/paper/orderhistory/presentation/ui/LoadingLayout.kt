/*
 * Draws a fixed skeleton for the order history screen while data loads: a PaperLabel chip followed
 * by four identical placeholder order cards. LoadingLayout sets the outer padding, each
 * OrderCardLoadingBlock pairs one OrderLoadingBlock with a Divider and a spacer, and
 * OrderLoadingBlock places a cover-sized box beside four text-line bars. Every placeholder shape
 * calls shimmerBrush with the same arguments, so changing them in one place leaves the others out
 * of step. Nothing is remembered between compositions; the output depends only on isTablet.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
fun LoadingLayout(isTablet: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = if (isTablet) 72.dp else 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaperLabel()
        // The card count is fixed at four whatever the screen height, so changing it means adding
        // or removing calls here.
        OrderCardLoadingBlock()
        OrderCardLoadingBlock()
        OrderCardLoadingBlock()
        OrderCardLoadingBlock()
    }
}


@Composable
private fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(shimmerBrush(enabled = true, 800))
    )
}

@Composable
private fun ColumnScope.OrderCardLoadingBlock() {
    OrderLoadingBlock()
    Divider()
    LitresSpacer(size = 12.dp)
}

@Composable
private fun OrderLoadingBlock() {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is a 58 by 88.dp cover placeholder. The shape is passed to background, so the
        // shimmer fills only the 6.dp rounded outline.
        Box(
            modifier = Modifier
                .height(88.dp)
                .width(58.dp)
                .background(
                    shimmerBrush(
                        enabled = true, 800
                    ), RoundedCornerShape(6.dp)
                )
        )
        LitresSpacer(size = 16.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar widths 120, 202, 246 and 92.dp are fixed. On a phone, the 246.dp bar plus
            // the 58.dp cover, the 16.dp spacer and 2 × 16.dp side padding add up to 352.dp of
            // width.
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .width(120.dp)
                    .background(
                        shimmerBrush(
                            enabled = true, 800
                        ), RoundedCornerShape(6.dp)
                    )
            )
            LitresSpacer(size = 12.dp)
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .width(202.dp)
                    .background(
                        shimmerBrush(
                            enabled = true, 800
                        ), RoundedCornerShape(6.dp)
                    )
            )
            LitresSpacer(size = 12.dp)
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .width(246.dp)
                    .background(
                        shimmerBrush(
                            enabled = true, 800
                        ), RoundedCornerShape(6.dp)
                    )
            )
            LitresSpacer(size = 12.dp)
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .width(92.dp)
                    .background(
                        shimmerBrush(
                            enabled = true, 800
                        ), RoundedCornerShape(6.dp)
                    )
            )
        }
    }
}
