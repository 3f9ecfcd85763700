/*
 * Draws a static loading skeleton for the upsell screen from fixed-size shimmer shapes, with no
 * data or state passed in. UpsellShimmerPlaceHolder stacks an accent-colored header holding
 * RatingBlockShimmer over a background-colored body holding two BooksRowShimmer rows and
 * ShareButtonShimmer. Rows are built from BookItemShimmer, and most grey rectangles go through
 * ShimmerBlock, which fixes the content gray color on ShimmerBox. The outer column scrolls
 * vertically while each book row scrolls horizontally, each with its own remembered scroll state.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.components.RatingStars
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox
import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

@Composable
fun UpsellShimmerPlaceHolder() {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The accent background covers the 80dp top spacer as well as the rating block, so the
        // accent color starts at the very top of the scrolling content.
        Column(
            modifier = Modifier
                .background(getBackgroundAccent(MaterialTheme.colorScheme))
        ) {
            LitresSpacer(80.dp)
            RatingBlockShimmer()
        }
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BooksRowShimmer()
            LitresSpacer(56.dp)
            BooksRowShimmer()
            LitresSpacer(56.dp)
            ShareButtonShimmer()
        }
    }
}

/**
 * A cover-sized block over a shorter title line; its 144dp width matches the row title bar in
 * BooksRowShimmer.
 */
@Composable
fun BookItemShimmer() {
    Column {
        ShimmerBlock(width = 144.dp, height = 220.dp)
        LitresSpacer(14.dp)
        ShimmerBlock(width = 106.dp, height = 10.dp)
    }
}

@Composable
fun BooksRowShimmer() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ShimmerBlock(width = 144.dp, height = 16.dp)
        LitresSpacer(20.dp)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A spacer follows every item, the last one included, so ten items give 10 × (144 +
            // 16) = 1600dp of scrollable row width.
            repeat(10) {
                BookItemShimmer()
                LitresSpacer(16.dp)
            }
        }
    }
}

@Composable
fun RatingBlockShimmer() {
    Column(
        modifier = Modifier
            .background(getBackgroundAccent(MaterialTheme.colorScheme)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerBox(width = 180.dp, height = 19.dp, cornerRadius = 32.dp)
        LitresSpacer(8.dp)
        ShimmerBox(width = 46.dp, height = 9.dp, cornerRadius = 24.dp)
        LitresSpacer(20.dp)
        ShimmerBox(width = 46.dp, height = 9.dp, cornerRadius = 24.dp)
        LitresSpacer(16.dp)
        RatingStars(rating = 0)
        LitresSpacer(32.dp)
        // Filled with the screen background and rounded only on top, this strip closes the accent
        // header so the body below appears to begin with rounded top corners.
        Box(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
        )
    }
}

@Composable
fun ShareButtonShimmer() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerBlock(
            width = 180.dp,
            height = 19.dp,
            cornerRadius = 32.dp
        )
        LitresSpacer(20.dp)
        // Padding comes before width, so the 378dp width applies inside the 16dp side padding;
        // clip precedes flashShimmer so the shimmer stays within the 12dp rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(378.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .flashShimmer(
                    backgroundColor = getContentGray5(MaterialTheme.colorScheme)
                )
        )
        LitresSpacer(40.dp)
    }
}

/**
 * RatingBlockShimmer calls ShimmerBox directly without a color, so its boxes are the only shimmer
 * boxes here not given an explicit content gray.
 */
@Composable
fun ShimmerBlock(
    width: Dp,
    height: Dp,
    cornerRadius: Dp = 12.dp
) {
    ShimmerBox(
        width = width,
        height = height,
        cornerRadius = cornerRadius,
        color = getContentGray5(MaterialTheme.colorScheme)
    )
}
