/*
 * Draws a placeholder skeleton for the subscription management screen while its data loads. The
 * top-level composable stacks the header and body placeholders in a padded full-size column, with
 * fixed spacers between them. The body is an extension on ColumnScope, so its children become
 * direct items of the enclosing column. Every placeholder is a fixed-size or full-width Box
 * painted with the same shimmerBrush(true, 800) call and a rounded shape, and no state or
 * parameters are involved.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun LitresSubscriptionManagementLoadingLayout() {

    // The 16dp horizontal padding applies to both header and body, so every fillMaxWidth box below
    // spans the screen width minus 32dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        LitresSpacer(height = 64.dp)

        LitresSubscriptionManagementHeaderLoadingLayout()

        LitresSpacer(height = 80.dp)

        LitresSubscriptionManagementBodyLoadingLayout()
    }
}

@Composable
fun ColumnScope.LitresSubscriptionManagementBodyLoadingLayout() {
    Box(
        modifier = Modifier
            .background(shimmerBrush(true, 800), shape = RoundedCornerShape(12.dp))
            .width(256.dp)
            .height(20.dp)
    )

    LitresSpacer(height = 16.dp)

    // Adaptive fits as many columns as leave each at least 162dp with 16dp gaps, computed as
    // (width + 16) / (162 + 16) with at least one column. On a 360dp screen the 328dp content
    // width gives 344 / 178 = 1 column, and on a 412dp screen 380dp gives 396 / 178 = 2 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 162.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Ten fixed 70x40dp chips, each placed at the start of a cell wider than itself.
        items(count = 10) {
            Box(
                modifier = Modifier
                    .size(width = 70.dp, height = 40.dp)
                    .background(shimmerBrush(true, 800), shape = RoundedCornerShape(20.dp))
            )
        }
    }

    LitresSpacer(height = 32.dp)

    Box(
        modifier = Modifier
            .background(shimmerBrush(true, 800), shape = RoundedCornerShape(12.dp))
            .width(256.dp)
            .height(20.dp)
    )

    LitresSpacer(height = 16.dp)

    // Full-width cards follow, one 210dp tall and then two 154dp tall, with 16dp between them.
    Box(
        modifier = Modifier
            .background(shimmerBrush(true, 800), shape = RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .height(210.dp)
    )

    LitresSpacer(height = 16.dp)

    Box(
        modifier = Modifier
            .background(shimmerBrush(true, 800), shape = RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .height(154.dp)
    )

    LitresSpacer(height = 16.dp)

    Box(
        modifier = Modifier
            .background(shimmerBrush(true, 800), shape = RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .height(154.dp)
    )
}

@Composable
fun LitresSubscriptionManagementHeaderLoadingLayout() {
    // With no width of its own, this column takes the width of the full-width bar below it, so the
    // row of pills and the 256dp bar are centered within that width.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .background(shimmerBrush(true, 800), shape = RoundedCornerShape(6.dp))
                    .width(68.dp)
                    .height(24.dp)
            )

            LitresSpacer(width = 8.dp)

            Box(
                modifier = Modifier
                    .background(shimmerBrush(true, 800), shape = RoundedCornerShape(6.dp))
                    .width(68.dp)
                    .height(24.dp)
            )
        }

        LitresSpacer(height = 24.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true, 800), shape = RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .height(20.dp)
        )

        LitresSpacer(height = 16.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true, 800), shape = RoundedCornerShape(12.dp))
                .width(256.dp)
                .height(20.dp)
        )
    }
}
