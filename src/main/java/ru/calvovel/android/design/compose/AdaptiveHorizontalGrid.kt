/*
 * Lays out a fixed number of equal-width items in one horizontally scrolling row and pads its end
 * so the last items can scroll into place. BoxWithConstraints supplies the width, from which the
 * count of whole items that fit and the leftover gap are derived; these set the widths of three
 * trailing spacers. A nested scroll connection claims parts of user drags, chosen by their sign
 * and by which axis dominates.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

/**
 * itemWidth is the width each item is assumed to have; the row never constrains items, so the
 * caller must size them to it. The spacing is placed between items and spacers alike.
 */
@Composable
fun AdaptiveHorizontalGrid(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemWidth: Dp = 0.dp,
    spacing: Dp = 0.dp,
    itemCount: Int,
    scrollState: ScrollState = rememberScrollState(),
    itemContent: @Composable (Int) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    BoxWithConstraints(modifier) {
        // Adds one spacing because n items need only n-1 gaps. Preview: (500 - 16 - 16 + 8) / 76 =
        // 6.26, truncated to 6.
        val visibleItemCount =
            ((maxWidth - contentPadding.calculateStartPadding(layoutDirection) - contentPadding.calculateEndPadding(
                layoutDirection
            )
                    + spacing) / itemWidth).toInt()
        // Only its sign is read below; it is positive when itemCount is at least visibleItemCount.
        // Preview: 76 * (13 - 6 + 1) = 608dp.
        val leftOffsetPx = with(LocalDensity.current) { (itemWidth * (itemCount - visibleItemCount + 1)).roundToPx() }
        // Half the room beside the visible items and their gaps, measured against the unpadded
        // maxWidth. Preview: (500 - (456 + 40)) / 2 = 2dp.
        val rightOffsetPx = with(LocalDensity.current) {
            val itemsWidth = itemWidth * visibleItemCount
            val spacingWidth = spacing * (visibleItemCount - 1)
            ((maxWidth - (itemsWidth + spacingWidth)) / 2).roundToPx()
        }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * In the pre-scroll pass, only a user drag moving left and more horizontal than
                 * vertical has its x claimed; y is never claimed here.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    return if (source == NestedScrollSource.UserInput) {
                        // Consume only left-right scroll events.
                        if (available.x < 0 && abs(available.x) > abs(available.y)) {
                            Offset(available.x, 0f)
                        } else {
                            Offset.Zero
                        }
                    } else {
                        Offset.Zero
                    }
                }

                /**
                 * In the post-scroll pass, only rightward user leftovers are claimed: the x part
                 * when horizontal dominates or ties, otherwise the y part.
                 */
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset =
                    if (source == NestedScrollSource.UserInput) {
                        if (available.x > 0 && abs(available.x) >= abs(available.y)) {
                            Offset(available.x, 0f)
                        } else if (available.x > 0f && abs(available.x) < abs(available.y)) {
                            Offset(0f, available.y) // consume y
                        } else {
                            Offset.Zero
                        }
                    } else {
                        Offset.Zero
                    }
            }
        }
        // Padding is applied inside the scroll, so it moves with the items.
        Row(
            Modifier
                .horizontalScroll(scrollState)
                .nestedScroll(nestedScrollConnection)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            repeat(itemCount) { index ->
                itemContent(index)
            }
            // Each of these two spacers is one item wide, plus the spacing before it, and extends
            // the scroll range past the last item.
            Spacer(
                Modifier
                    .width(if (leftOffsetPx > 0) itemWidth else 0.dp)
            )
            Spacer(
                Modifier
                    .width(if (leftOffsetPx > 0) itemWidth else 0.dp)
            )
            // Converts the pixel half-gap back to dp and adds one item width; with the preview
            // numbers this gives 2 + 76 = 78dp.
            Spacer(
                Modifier
                    .width(
                        if (rightOffsetPx > 0)with(LocalDensity.current) { (rightOffsetPx + itemWidth.roundToPx()).toDp()} else 0.dp)
            )
        }
    }
}

@Preview(showBackground = true, heightDp = 1000, widthDp = 500)
@Composable
fun AdaptiveHorizontalGridPreview() {
    // Thirteen items at a 500dp width give 6 visible ones, so all three trailing spacers get a
    // width.
    val items = List(13) { "Item #" + (it + 1) }
    PreviewLitresTheme {
        AdaptiveHorizontalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(100.dp, max = 200.dp),
            itemCount = items.size,
            contentPadding = PaddingValues(16.dp),
            itemWidth = 76.dp,
            spacing = 8.dp,
            scrollState = rememberScrollState(0)
        ) { index ->
            Box(
                modifier = Modifier
                    .width(76.dp)
                    .fillMaxHeight()
                    .background(if (index < 2) Color.Green else Color.Yellow)
            ) {
                Text(text = index.toString(), modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
