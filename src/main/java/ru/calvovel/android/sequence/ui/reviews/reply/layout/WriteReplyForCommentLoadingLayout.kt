/*
 * Draws the shimmer skeleton shown while the reply page loads: one tall placeholder for the review
 * and three shorter, indented placeholders for replies, plus a top app bar with back navigation.
 * Every placeholder is built by LoadingReviewBox, and LoadingReplyBox reuses it behind an indent,
 * so a change to its shape or brush changes all of them.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.shimmerBrush
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun WriteReplyForCommentLoadingLayout() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(16.dp)
        LoadingReviewBox(150.dp)
        // Each reply placeholder follows its own 16 dp spacer, so the column is 16 + 150 + 3 × (16
        // + 100) = 514 dp tall.
        repeat(3) {
            LitresSpacer(16.dp)
            LoadingReplyBox(100.dp)
        }
    }
}

@Composable
fun WriteReplyForCommentTopAppBar(onBackClicked: () -> Unit) {
    // The title slot is filled with loadingLambdaPrimary. The colors give the bar a
    // backgroundAccentNew container and tint the back icon with contentPrimary.
    TopAppBar(
        title = loadingLambdaPrimary,
        navigationIcon = {
            backNavigationIcon(onBackClicked)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = MaterialTheme.colorScheme.contentPrimary
        )
    )
}

@Composable
fun LoadingReplyBox(height: Dp) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This leading spacer indents reply placeholders by 16 dp compared with the review
        // placeholder, and the box fills the rest of the row's width.
        LitresSpacer(16.dp)
        LoadingReviewBox(height)
    }
}

@Composable
fun LoadingReviewBox(height: Dp) {
    // The box has no content of its own. Its look comes entirely from the shimmer brush painted in
    // a 16 dp rounded shape, with the width filled and the height chosen by the caller.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = shimmerBrush(withContentBrush = true),
                shape = RoundedCornerShape(16.dp)
            )
    )
}
