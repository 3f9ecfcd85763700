/*
 * Draws a placeholder skeleton of the sequence screen while its data loads: a scaffold whose top
 * bar has a working back button and a shimmering title strip, above a column of fixed-size shimmer
 * blocks. SequenceLoadingLayout stacks the header, tab and filter placeholders from top to bottom,
 * with fixed spacers between them. Only the back button reacts to input; it forwards the tap to
 * callbacks.onDismiss. Each block paints its own shimmerBrush(true) background inside a rounded
 * shape, and every size is a dp constant, so no state is kept.
 */
package ru.calvovel.android.sequence.ui.layout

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.design.compose.*
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.components.BackButton
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks

// Shimmer skeleton of the sequence screen shown while its data is loading.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequenceLoadingLayout(
    callbacks: SequenceCallbacks
) {
    // Called with true before the Scaffold, so the system bars are set to dark mode for as long as
    // this skeleton is on screen.
    SetSystemBarsInDarkMode(true)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                navigationIcon = {
                    // The same back button as the sequence's collapsed app bar.
                    IconButton(
                        onClick = callbacks.onDismiss,
                    ) {
                        BackButton()
                    }
                },
                title = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(shimmerBrush(true))
                )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The order matches the loaded screen: header first, then tabs, then filters.
            HeaderLoading()
            LitresSpacer(24.dp)
            Tabs()
            LitresSpacer(16.dp)
            Filters()
        }
    }
}

/**
 * The header column sizes itself to its children and is centred by the parent's alignment. Its
 * height is 24+12+12+12+12+24+48+60 = 204dp: a 250dp title bar, two 150dp subtitle lines, a 120x48
 * block, and a 60dp trailing gap.
 */
@Composable
internal fun HeaderLoading() {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                .width(250.dp)
                .height(24.dp)
        )

        LitresSpacer(12.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                .width(150.dp)
                .height(12.dp)
        )

        LitresSpacer(12.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                .width(150.dp)
                .height(12.dp)
        )

        LitresSpacer(24.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true), RoundedCornerShape(12.dp))
                .width(120.dp)
                .height(48.dp)
        )

        LitresSpacer(60.dp)
    }
}

/**
 * Three 80dp bars are spread with SpaceEvenly, which gives equal gaps before, between and after
 * them. On a 360dp-wide screen that leaves 360-240 = 120dp, split into four 30dp gaps.
 */
@Composable
internal fun Tabs() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        repeat(3) {
            Box(
                modifier = Modifier
                    .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                    .width(80.dp)
                    .height(12.dp)
            )
        }
    }
}

/**
 * The 36dp square uses a 24dp corner radius, which is more than half its side, so
 * RoundedCornerShape clamps it and the square renders as a circle.
 */
@Composable
internal fun Filters() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        LitresSpacer(16.dp)

        Box(
            modifier = Modifier
                .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                .width(36.dp)
                .height(36.dp)
        )

        // Each chip is preceded by an 8dp spacer, so the gaps fall between the round item and the
        // chips. The full row measures 16+36+10*(8+92) = 1052dp.
        repeat(10) {
            LitresSpacer(8.dp)
            Box(
                modifier = Modifier
                    .background(shimmerBrush(true), RoundedCornerShape(24.dp))
                    .width(92.dp)
                    .height(36.dp)
            )
        }
    }
}
