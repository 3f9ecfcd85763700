/*
 * Draws a static loading placeholder for the subscription management screen, with rounded boxes
 * painted by shimmerBrush standing in for content while it loads.
 * LitresSubscriptionManagementNewLoadingLayout owns the padded outer Column and calls the header
 * layout and then the body layout, with fixed spacers between them. The body adds its boxes
 * straight into that same Column. Nothing here takes parameters or holds state, so every size is a
 * fixed dp value.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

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
fun LitresSubscriptionManagementNewLoadingLayout() {
    // The 16dp horizontal padding here also insets every body placeholder, because the body emits
    // its boxes into this Column rather than into a Column of its own.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        LitresSpacer(height = 64.dp)
        LitresSubscriptionManagementHeaderLoadingLayout()
        LitresSpacer(height = 80.dp)
        LitresSubscriptionManagementBodyLoadingLayout()
    }
}

@Composable
fun ColumnScope.LitresSubscriptionManagementBodyLoadingLayout() {
    Box(modifier = Modifier
        .background(shimmerBrush(true, 800), RoundedCornerShape(12.dp))
        .width(256.dp)
        .height(20.dp))

    LitresSpacer(height = 16.dp)

    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 162.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

    }
    LitresSpacer(height = 32.dp)
    Box(modifier = Modifier
        .background(shimmerBrush(true, 800), RoundedCornerShape(12.dp))
        .width(256.dp)
        .height(20.dp))
    LitresSpacer(height = 16.dp)
    // Full-width boxes stretch to the column's width minus the parent's padding. The two 154dp
    // boxes below repeat this shape at a smaller height.
    Box(modifier = Modifier
        .background(shimmerBrush(true, 800), RoundedCornerShape(20.dp))
        .fillMaxWidth()
        .height(210.dp))
    LitresSpacer(height = 16.dp)
    Box(modifier = Modifier
        .background(shimmerBrush(true, 800), RoundedCornerShape(20.dp))
        .fillMaxWidth()
        .height(154.dp))
    LitresSpacer(height = 16.dp)
    Box(modifier = Modifier
        .background(shimmerBrush(true, 800), RoundedCornerShape(20.dp))
        .fillMaxWidth()
        .height(154.dp))
}

@Composable
fun LitresSubscriptionManagementHeaderLoadingLayout() {
    // This Column has no width modifier, so it wraps its content. The fillMaxWidth bar below
    // widens it to the full available width, which lets CenterHorizontally center the chip row and
    // the 256dp bar across that width.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two 68dp chips with an 8dp gap between them make a row 144dp wide.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier
                .background(shimmerBrush(true, 800), RoundedCornerShape(6.dp))
                .width(68.dp)
                .height(24.dp))
            LitresSpacer(width = 8.dp)
            Box(modifier = Modifier
                .background(shimmerBrush(true, 800), RoundedCornerShape(6.dp))
                .width(68.dp)
                .height(24.dp))
        }

        LitresSpacer(height = 24.dp)

        Box(modifier = Modifier
            .background(shimmerBrush(true, 800), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(20.dp))

        LitresSpacer(height = 16.dp)

        Box(modifier = Modifier
            .background(shimmerBrush(true, 800), RoundedCornerShape(12.dp))
            .width(256.dp)
            .height(20.dp))
    }
}
