/*
 * Builds a wheel-style picker on a LazyColumn that seems endless: it has Int.MAX_VALUE rows, and
 * each row maps back onto the item list by modulo. A snapping fling keeps whole rows aligned. A
 * snapshot flow watches the first visible index and shifts it by half the visible count to find
 * the middle row, then writes that row's item into the shared PickerState. The measured row height
 * sets the list height and places two dividers around the middle row, and a gradient mask fades
 * the top and bottom edges.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.calvovel.android.commons.utils.MakeHapticAndSound
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun SleepTimerPicker(
    items: ImmutableList<String>,
    state: PickerState = rememberPickerState(),
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    visibleItemsCount: Int = 3,
    itemModifier: Modifier = Modifier,
    textStyle: TextStyle = LitresTextStyles.bodyM,
    textColor: Color = LitresColors.Black,
    dividerColor: Color = LitresColors.Black,
) {
    // Integer division: with 3 visible rows the middle is 1, so the selected row is one below the
    // first visible row.
    val visibleItemsMiddle = visibleItemsCount.div(2)
    // We start the items near the middle so we can have the ability to scroll top and bottom..
    val listScrollCount = Int.MAX_VALUE
    val listScrollMiddle = listScrollCount.div(2)
    // Rounds the midpoint down to a multiple of items.size so this index shows item 0; with 5
    // items, 1073741823 rem 5 is 3, giving 1073741820.
    val listStartIndex = listScrollMiddle - listScrollMiddle.rem(items.size)
    // Subtracting the middle offset puts initialIndex in the centre slot instead of at the top.
    val listState =
        rememberLazyListState(initialFirstVisibleItemIndex = listStartIndex + (initialIndex - visibleItemsMiddle))

    val fling = rememberSnapFlingBehavior(listState)

    // Starts at 0, so the list has zero height until a Text reports its size; every row writes
    // here, so the last measurement wins.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    // Kept as a plain float so it can be multiplied by row counts below.
    val itemHeightDp = pixelsToDp(itemHeightPixels.intValue)

    // Remembered so the brush is built once; it is opaque in the middle and transparent at both
    // ends.
    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }

    MakeHapticAndSound(listState = listState)

    // distinctUntilChanged writes to state only when the centred item text changes, not on every
    // index change.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> getItem(items, index + visibleItemsMiddle) }
            .distinctUntilChanged()
            .collect { item -> state.selectedItem = item }
    }

    // TopStart anchors the divider offsets to the list's top edge.
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        LazyColumn(
            state = listState,
            flingBehavior = fling,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .height((itemHeightDp * visibleItemsCount).dp)
                .fadingEdge(fadingEdgeGradient)
        ) {
            // The huge count lets the user scroll a very long way in either direction from the
            // middle start.
            items(listScrollCount) { index ->
                Text(
                    text = getItem(items, index),
                    modifier = Modifier
                        .onSizeChanged { size -> itemHeightPixels.intValue = size.height }
                        .then(itemModifier),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
        // Top border of the middle row, visibleItemsMiddle rows down.
        Divider(
            modifier = Modifier.offset(y = (visibleItemsMiddle * itemHeightDp).dp),
            color = dividerColor
        )
        // Bottom border, one row height below the top divider.
        Divider(
            modifier = Modifier.offset(y = ((visibleItemsMiddle + 1) * itemHeightDp).dp),
            color = dividerColor
        )
    }
}

/**
 * Modulo wraps any row index onto the list; for example, row 7 with 5 items shows items[2].
 */
private fun getItem(items: ImmutableList<String>, index: Int) = items[index % items.size]

// Masks the content with the brush so that the top and bottom edges fade out
private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // Offscreen compositing lets DstIn blend against the list alone, not whatever is drawn
        // behind it.
        drawContent()
        // DstIn keeps drawn content only where the brush is opaque, so the edges fade out.
        drawRect(
            brush = brush,
            blendMode = BlendMode.DstIn
        )
    }

@Preview
@Composable
fun PickerPreview(
    modifier: Modifier = Modifier
) {
    SleepTimerPicker(
        items = persistentListOf("1", "2", "3", "4", "5"),
        modifier = modifier.width(100.dp)
    )
}

/**
 * Reads the current density, so the result follows the screen's density.
 */
@Composable
private fun pixelsToDp(pixels: Int) = with(LocalDensity.current) { pixels.toDp().value }

/**
 * remember keeps one PickerState across recompositions; callers can pass their own to read
 * selectedItem.
 */
@Composable
fun rememberPickerState(): PickerState = remember { PickerState() }
