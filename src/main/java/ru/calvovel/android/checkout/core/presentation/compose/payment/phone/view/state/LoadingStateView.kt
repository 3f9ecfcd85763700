/*
 * Draws the loading placeholder for the phone payment screen: a summary card above an input card,
 * both filled with shimmering bars and pinned to the top-left with 16dp side margins. Both cards
 * use the same rounded 20dp background and 16/20dp padding. Most bars come from the shimmered
 * helper, so bar height and corner shape change in one place.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.shimmer

/**
 * Written as an extension on the loading state so the state dispatcher can call View() on it
 * directly.
 */
@Composable
fun PurchasePhonePaymentUiState.Loading.View() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp spacer sets the gap above the summary card, and the second one sets the gap
            // between the two cards.
            LitresSpacer(8.dp)
            SummaryShimmer()
            LitresSpacer(8.dp)
            InputShimmer()
        }
    }
}

@Composable
fun InputShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(20.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bars take 40%, 100%, 60% and 100% of the card's inner width. On a 360dp screen that
        // width is 360 − 32 − 32 = 296dp, so the first bar is about 118dp wide.
        Box(modifier = Modifier.shimmered(fraction = 0.4f))
        LitresSpacer(12.dp)
        Box(modifier = Modifier.shimmered(fraction = 1f))
        LitresSpacer(20.dp)
        Box(modifier = Modifier.shimmered(fraction = 0.6f))
        LitresSpacer(20.dp)
        Box(modifier = Modifier.shimmered(fraction = 1f))
    }
}

@Composable
fun SummaryShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(20.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column only the width left after the 24dp spacer and the fixed
        // 100dp bar, so its fractional bars are measured from that remainder.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier.shimmered(fraction = 0.4f))
            LitresSpacer(8.dp)
            Box(modifier = Modifier.shimmered(fraction = 0.6f))
        }
        LitresSpacer(24.dp)
        // This end bar has a fixed width, but it keeps the same 20dp height and pill shape as the
        // shimmered lines.
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(20.dp)
                .shimmer(RoundedCornerShape(100.dp))
        )
    }
}

// Shimmering placeholder line taking the given fraction of the available width.
@Composable
fun Modifier.Companion.shimmered(fraction: Float): Modifier = this
    .fillMaxWidth(fraction = fraction)
    .height(20.dp)
    .shimmer(RoundedCornerShape(100.dp))
