/*
 * Shows webtoon items in a vertical lazy list sized to the screen width, with pinch zoom and pan
 * applied as one graphics layer over the whole list, plus a tap callback. The gesture handler
 * writes the remembered scale and offset, clamping the offset with the measured list size, and the
 * graphics layer reads them. Two helper composables watch the same LazyListState: one reports the
 * first visible item index on each change, the other calls back once the last item's bottom edge
 * is inside the viewport.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

/**
 * onPageChanged gets the index of the first visible list item, and onWebtoonEnded runs on each
 * arrival at the list's end.
 */
@Composable
fun WebtoonView(
    modifier: Modifier = Modifier,
    itemsState: State<List<WebtoonItem>>,
    listState: LazyListState = rememberLazyListState(),
    onShortTap: () -> Unit,
    onWebtoonEnded: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onPageRefresh: (List<WebtoonImage.Error>) -> Unit
) {
    val context = LocalContext.current
    // Ширина изображения равна ширине экрана
    val imageWidth = with(LocalDensity.current) { context.resources.displayMetrics.widthPixels.toDp() }
    SubscribeOnScroll(state = listState, onPageChanged = onPageChanged)
    SubscribeForWebtoonEnd(state = listState, onWebtoonEnded = onWebtoonEnded)
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize.Zero) }

    LazyColumn(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val newSize = coordinates.size
                // The measured size feeds the pan limits in the gesture handler and stays zero
                // until the first layout.
                if (size != newSize) {
                    size = newSize
                }
            }
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f..5f)
                    // Scaling happens about the layer's centre, so the overflow on each side is
                    // half the extra size: width 1080 at scale 2 gives maxX 540, and at scale 1
                    // both limits are 0, pinning the offset to zero.
                    val maxX = (size.width * (scale - 1)) / 2
                    val maxY = (size.height * (scale - 1)) / 2

                    // Вычисляем новое смещение с учетом масштабирования
                    offset = Offset(
                        x = (offset.x + pan.x * scale).coerceIn(-maxX..maxX),
                        y = (offset.y + pan.y * scale).coerceIn(-maxY..maxY)
                    )
                }
            }
            .pointerInput(Unit) {
                detectTapGestures(onTap = { onShortTap() })
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
        state = listState,
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Items are keyed by their id and typed by the class of their image; an error row's retry
        // reloads every image that is in error at tap time (WebtoonListContent / WebtoonItemContent).
        WebtoonListContent(itemsState, onPageRefresh, imageWidth).invoke(this)
    }
}

/**
 * Nulls from an empty layout are dropped and repeats are filtered, so only a change of the top
 * item reaches onPageChanged; a new state instance restarts the collector.
 */
@Composable
fun SubscribeOnScroll(state: LazyListState, onPageChanged: (Int) -> Unit) {
    LaunchedEffect(state) {
        snapshotFlow { state.visibleIndexOfTheFirstItem() }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index ->
                onPageChanged(index)
            }
    }
}

@Composable
fun SubscribeForWebtoonEnd(state: LazyListState, onWebtoonEnded: () -> Unit) {
    // With no remember key, this keeps reading the LazyListState from the first composition; it
    // recomputes on layout changes but notifies readers only when the boolean flips.
    val webtoonEnded = remember {
        derivedStateOf {
            // True when the last laid-out item is the final one and its end fits the viewport:
            // offset 1500 plus size 400 against viewportEndOffset 2000 passes, and an empty list
            // gives false.
            state.layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastItemInfo ->
                lastItemInfo.index == state.layoutInfo.totalItemsCount - 1 &&
                        lastItemInfo.offset + lastItemInfo.size <= state.layoutInfo.viewportEndOffset
            } ?: false
        }
    }
    val webtoonEndValue by webtoonEnded
    // Keyed on the boolean, the effect reruns only on a flip, so the callback fires once per
    // arrival at the end, including at first composition.
    LaunchedEffect(webtoonEndValue) {
        if (webtoonEnded.value) {
            onWebtoonEnded()
        }
    }
}

/** Index of the first item in the viewport, null while nothing is laid out. */
private fun LazyListState.visibleIndexOfTheFirstItem(): Int? =
    layoutInfo.visibleItemsInfo.firstOrNull()?.index
