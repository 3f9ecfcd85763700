/*
 * Draws a skeleton placeholder for the art paywall screen while its content loads. Each block is a
 * fixed-size or width-fraction box painted with the same animated shimmer brush.
 * ArtPaywallLoadingLayout stacks a header, a cover-sized box, a wide bar and an audiobook row from
 * top to bottom. The text-shaped bars are empty Text nodes, so their height follows the given text
 * style's line height while their width is set by modifiers.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The caller's modifier goes only on the outer Column, so size and padding from outside never
 * reach the inner blocks, which each start from a fresh Modifier.
 */
@Composable
public fun ArtPaywallLoadingLayout(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ArtHeadLoading()
        // clip comes before background, so the shimmer is painted inside the rounded corners; in
        // the reverse order the fill would keep square corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .height(220.dp)
                .width(144.dp)
        )
        LitresSpacer(20.dp)
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(shimmerBrush(true, 800))
                .fillMaxWidth()
                .height(56.dp)
        )
        LitresSpacer(36.dp)
        AudioBookLoading()
    }
}

/**
 * Sits at 80% of the parent's width, so for a 400dp-wide parent the row is 320dp, centred
 * horizontally.
 */
@Composable
public fun AudioBookLoading() {
    Row(
        modifier = Modifier
            .fillMaxWidth(.8f)
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .height(100.dp)
                .width(100.dp)
        )
        LitresSpacer(16.dp)
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With empty text, the bar's height is one bodyM line and its width comes from
            // fillMaxWidth.
            Text(
                text = "", modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(true, 800))
                    .fillMaxWidth(),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(8.dp)
            // A 0.6 fraction makes this bar shorter than the line above, like a second line of
            // text.
            Text(
                text = "", modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(true, 800))
                    .fillMaxWidth(.6f),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(8.dp)
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(shimmerBrush(true, 800))
                    .width(168.dp)
                    .height(42.dp)
            )
            // Adds 8dp below the button-shaped box.
            LitresSpacer(8.dp)
        }
    }
}

/**
 * Header block, private to this file and used only at the top of ArtPaywallLoadingLayout.
 */
@Composable
private fun ArtHeadLoading() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "", modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .width(120.dp),
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(8.dp)
        // The title2 style sets this bar's height, while its width spans the column.
        Text(
            text = "", modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(shimmerBrush(true, 800))
                .fillMaxWidth(),
            style = LitresTextStyles.title2
        )
        LitresSpacer(20.dp)
    }
}
