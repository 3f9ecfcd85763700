/*
 * Renders the PDF pages either as a vertical scrolling list or as a horizontal pager, chosen by
 * isLoading, and keeps the shown position in step with the currentPage state in both directions.
 * PdfPageList creates both scroll states and hands the active one to a sync composable that
 * reports user scrolls through callbacks and scrolls to page changes made elsewhere. ListPdfPages
 * builds one shared modifier with pinch and double-tap zoom, tap zones, a brightness gesture and a
 * graphics layer, then applies it to whichever layout is active. Each page shows a spinner, an
 * error text or the image, depending on its state fields.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks
import ru.calvovel.android.feature.pdfreader.utils.brightnessGesture

/**
 * Both the list and the pager state are remembered on every composition, whichever layout is
 * active, so each keeps its position when isLoading flips; only the matching sync effects run.
 */
@Composable
fun PdfPageList(
    currentPage: State<Int>,
    pdfPages: State<ImmutableList<PdfPageState>>,
    isLandscape: Boolean,
    isLoading: Boolean,
    brightness: State<Int>,
    callbacks: PdfReaderCallbacks,
) {
    val lazyListState = rememberLazyListState()
    // The page count lambda reads pdfPages.value, so the pager's count follows the current list
    // size rather than a fixed value.
    val pagerState =
        rememberPagerState(
            pageCount = { pdfPages.value.size }
        )
    if (isLoading) {
        HandlePdfActions(lazyListState, currentPage, callbacks)
    } else {
        HandlePdfPagerActions(pagerState, currentPage, callbacks)
    }
    ListPdfPages(lazyListState, pagerState, pdfPages, isLandscape, isLoading, brightness, callbacks)
}

@Suppress("LongMethod", "CognitiveComplexMethod")
@Composable
private fun HandlePdfActions(
    lazyListState: LazyListState,
    currentPage: State<Int>,
    callbacks: PdfReaderCallbacks,
) {
    // The first visible item counts as the current page; derivedStateOf makes readers update only
    // when that index changes, not on every scroll offset change.
    val mostVisibleItemIndex = remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }

    // Reports user scrolls to the caller with false as the second argument, where the pager passes
    // true. The filter drops indexes that already equal currentPage, so a scroll made by the next
    // effect does not echo back as a new page change.
    LaunchedEffect(Unit) {
        snapshotFlow { mostVisibleItemIndex.value }
            .filter { it != currentPage.value }
            .collect { firstVisibleItemIndex ->
                callbacks.onPageChanged(firstVisibleItemIndex, false)
            }
    }
    // Jumps the list without animation when currentPage changes from outside; the filter skips
    // values the list already shows, which stops the two effects from driving each other in a
    // loop.
    LaunchedEffect(Unit) {
        snapshotFlow { currentPage.value }
            .filter { it != mostVisibleItemIndex.value }
            .collect { value ->
                lazyListState.scrollToItem(value)
            }
    }
    // Emits true while currentPage is the last item index and false otherwise, and only when that
    // boolean changes. With 10 items, reaching page 9 sends true and going back to 8 sends false;
    // with no items the last index is -1, so page 0 gives false.
    LaunchedEffect(Unit) {
        snapshotFlow {
            currentPage.value == lazyListState.layoutInfo.totalItemsCount - 1
        }.collect(callbacks.endOfBookChange::invoke)
    }
}

@Suppress("LongMethod", "CognitiveComplexMethod")
@Composable
private fun HandlePdfPagerActions(
    pagerState: PagerState,
    currentPage: State<Int>,
    callbacks: PdfReaderCallbacks,
) {
    // Runs once when the pager effects first enter composition, so the pager opens on the page the
    // caller already holds.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(currentPage.value)
    }
    LaunchedEffect(Unit) {
        // Each change of the pager's page that differs from currentPage is reported with true as
        // the second argument.
        snapshotFlow { pagerState.currentPage }.collect { currentState ->
            if (currentPage.value != currentState) {
                callbacks.onPageChanged(currentState, true)
            }
        }
    }
    // Keyed on currentPage.value, so it restarts on every outside page change and jumps the pager
    // unless it already shows that page.
    LaunchedEffect(currentPage.value) {
        if (currentPage.value != pagerState.currentPage) {
            pagerState.scrollToPage(currentPage.value)
        }
    }
    // Keyed on the pager's page and only ever sends true: with 5 pages, landing on index 4 calls
    // endOfBookChange(true).
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage == pagerState.pageCount - 1) {
            callbacks.endOfBookChange(true)
        }
    }
}

@Suppress("LongParameterList", "LongMethod")
@Composable
private fun ListPdfPages(
    listState: LazyListState,
    pagerState: PagerState,
    pdfPages: State<ImmutableList<PdfPageState>>,
    isLandscape: Boolean,
    isLoading: Boolean,
    brightness: State<Int>,
    callbacks: PdfReaderCallbacks,
) {
    // The zoom and pan targets survive configuration changes through rememberSaveable; the
    // Animatables below start from them and hold the values the layer actually draws.
    var zoomScale by rememberSaveable { mutableFloatStateOf(1f) }
    var offsetX by rememberSaveable { mutableFloatStateOf(0f) }
    var offsetY by rememberSaveable { mutableFloatStateOf(0f) }
    val zoomAnimatable = remember { Animatable(zoomScale) }
    val panXAnimatable = remember { Animatable(offsetX) }
    val panYAnimatable = remember { Animatable(offsetY) }
    // Measured size of the shared layout, written by onGloballyPositioned and read by the
    // gestures; it is zero until the first layout pass.
    val pageSize = remember { mutableStateOf(IntSize.Zero) }
    // True only while a brightness gesture is running; it controls the brightness overlay below.
    val isZoomed = remember { mutableStateOf(false) }
    // True whenever the drawn scale is above 1; passed to brightnessGesture as its isZoomed input.
    val isZoomedState = remember {
        derivedStateOf { zoomAnimatable.value > 1f }
    }
    val coroutineScope = rememberCoroutineScope()
    // The tap zones below are measured against this screen width rather than the measured
    // pageSize.
    val defaultScreenWidthDp = LocalConfiguration.current.screenWidthDp
    // Screen width converted to pixels
    val pdfHeight = defaultScreenWidthDp * LocalDensity.current.density
    val modifier =
        Modifier
            .testTag("PDF_READER_LAYOUT_LIST_PDF_PAGES_TAG")
            .fillMaxWidth()
            .clipToBounds()
            .onGloballyPositioned { coordinates ->
                pageSize.value = coordinates.size
            }.pointerInput(Unit) {
                // Each gesture event launches a coroutine that multiplies the drawn scale by the
                // event's zoom factor and clamps it to 1..5: scale 2 with zoom 1.5 gives 3, while
                // 4 with 1.5 is clamped to 5. Reaching 1 resets both offsets, so panning at the
                // original size has no effect and the page recentres.
                detectTransformGestures { _, pan, zoom, _ ->
                    val parentContainerSize = pageSize.value.toSize()
                    coroutineScope.launch {
                        val newScale = (zoomAnimatable.value * zoom).coerceIn(1f, 5f)
                        val previousValue = zoomAnimatable.value
                        if (newScale == 1f) {
                            offsetX = 0f
                            offsetY = 0f
                        } else {
                            // The layer scales around its centre, so the content stays centred
                            // while scaling and only the pan, scaled by the new factor, moves
                            // the offset.
                            val maskWidth = parentContainerSize.width * previousValue
                            val maskHeight = parentContainerSize.height * previousValue

                            val newMaskWidth = parentContainerSize.width * newScale
                            val newMaskHeight = parentContainerSize.height * newScale
                            // The pan delta grows with the new scale: a 10 px drag at scale 3
                            // moves the offset by 30 px.
                            val difX = pan.x * newScale
                            val difY = pan.y * newScale
                            offsetX += difX
                            offsetY += difY
                        }
                        zoomScale = newScale

                        // The three animations run one after another in the same coroutine, so the
                        // zoom settles before the pan moves; a later event's coroutine starts new
                        // animations on the same Animatables, cancelling any still running.
                        zoomAnimatable.animateTo(newScale)
                        panXAnimatable.animateTo(offsetX)
                        panYAnimatable.animateTo(offsetY)
                    }
                }
            }.pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = { tapOffset ->
                        coroutineScope.launch {
                            // Toggles between the original size and a double zoom around the tap point
                            val newScale = if (zoomScale > 1f) 1f else 2f
                            if (newScale == 1f) {
                                offsetX = 0f
                                offsetY = 0f
                            } else {
                                // Chosen so the tapped point stays under the finger after scaling
                                // around the centre: on a 1000 px wide layout at scale 2, a tap at
                                // x 200 gives offsetX (500 − 200) × 1 = 300, and 200 then maps to
                                // 500 + (200 − 500) × 2 + 300 = 200.
                                offsetX = (pageSize.value.width / 2f - tapOffset.x) * (newScale - 1)
                                offsetY = (pageSize.value.height / 2f - tapOffset.y) * (newScale - 1)
                            }
                            zoomScale = newScale

                            zoomAnimatable.animateTo(newScale)
                            panXAnimatable.animateTo(offsetX)
                            panYAnimatable.animateTo(offsetY)
                        }
                    },
                    onTap = { offset ->
                        // Left third of the width goes back, right third forward, the middle
                        // toggles the bars (the built reader's tap zones).
                        val zoneWidth = pdfHeight / 3
                        when {
                            // With a value of 1080 px the zone width is 360, so x up to 360 goes
                            // back, 360 to under 720 hits the centre, and 720 or more goes
                            // forward.
                            offset.x <= zoneWidth -> callbacks.onPrevPage()
                            offset.x < pdfHeight - zoneWidth -> callbacks.onTouchCenterArea()
                            else -> callbacks.onNextPage()
                        }
                    }
                )
            }.brightnessGesture(
                brightness = brightness,
                isVerticalAnimation = isLoading,
                brightnessByGesture = isLandscape,
                isZoomed = isZoomedState,
                onBrightnessChange = { isZoomed.value = true; callbacks.onBrightnessChange(it) },
                onEndBrightnessChange = { isZoomed.value = false }
            ).graphicsLayer {
                // The layer scales around its default centre pivot and then shifts by the animated
                // offsets; clipToBounds earlier in the chain keeps the enlarged content inside the
                // layout.
                scaleX = zoomAnimatable.value
                scaleY = zoomAnimatable.value
                translationX = panXAnimatable.value
                translationY = panYAnimatable.value
            }
    // The same modifier, with all its gesture handlers and its layer, goes to whichever layout
    // isLoading selects.
    if (isLoading) {
        ListVerticalPdfPages(listState, pdfPages, modifier)
    } else {
        ListHorizontalPdfPages(pagerState, pdfPages, modifier)
    }
    // Shows the overlay while a brightness gesture runs and fades it out after a one-second delay
    // once the gesture ends.
    AnimatedVisibility(
        visible = isZoomed.value,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(delayMillis = 1000))
    ) {
        BrightnessChangeOverlay(
            brightness = brightness.value
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun ListHorizontalPdfPages(
    state: PagerState,
    pdfPages: State<ImmutableList<PdfPageState>>,
    modifier: Modifier,
) {
    // Every page builds a request for its image with the disk cache off and the memory cache on.
    // The content slot chooses what to show from the page state, not from the loader's own state,
    // and its image branch loads the same data again with a FillWidth scale.
    HorizontalPager(
        state = state,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        pageContent = {
            SubcomposeAsyncImage(
                model =
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(pdfPages.value[it].image)
                        .crossfade(true)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                contentDescription = "",
                modifier =
                    Modifier
                        .testTag(tag = "${PDF_PAGES_CONTENT_TAG}_${it}")
                        .fillMaxWidth()
                        .wrapContentHeight(),
                content = {
                    if (pdfPages.value[it].image == null &&
                        pdfPages.value[it].errorMessage == null
                    ) {
                        // No image and no error means the page is still being prepared. An empty
                        // error string is not null but fails the next check, so it falls through
                        // to the image branch.
                        CircularProgressIndicator(
                            modifier = Modifier.testTag(tag = "${PDF_PAGES_PROGRESS_TAG}_${it}")
                        )
                    } else if (!pdfPages.value[it].errorMessage.isNullOrEmpty()) {
                        TextRegular(text = pdfPages.value[it].errorMessage.orEmpty())
                    } else {
                        // A load failure writes the throwable's message into the page state's
                        // errorMessage; a failure without a message leaves it null.
                        AsyncImage(
                            model =
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(pdfPages.value[it].image)
                                    .crossfade(true)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .build(),
                            contentScale = ContentScale.FillWidth,
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            onError = { error ->
                                pdfPages.value[it].errorMessage = error.result.throwable.message
                            }
                        )
                    }
                }
            )
        }
    )
}

@Composable
private fun ListVerticalPdfPages(
    listState: LazyListState,
    pdfPages: State<ImmutableList<PdfPageState>>,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // Items are identified by position, since no key is given; each one makes the same
        // three-way choice as the pager pages.
        itemsIndexed(pdfPages.value) { pageNumber, item ->
            if (item.image == null && item.errorMessage == null) {
                // The full-width box lets the spinner sit centred across the page width.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .testTag(tag = "${PDF_PAGES_PROGRESS_TAG}_${pageNumber}")
                                .align(Alignment.Center)
                    )
                }
            } else if (!item.errorMessage.isNullOrEmpty()) {
                TextRegular(text = item.errorMessage.orEmpty())
            } else {
                // On failure the message is stored in the item's errorMessage, the same field the
                // branches above test.
                AsyncImage(
                    model =
                        ImageRequest
                            .Builder(LocalContext.current)
                            .data(item.image)
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .testTag(
                                tag = "${PDF_PAGES_CONTENT_TAG}_${pageNumber}"
                            ).fillMaxWidth()
                            .wrapContentHeight(),
                    onError = { error ->
                        item.errorMessage = error.result.throwable.message
                    }
                )
            }
        }
    }
}
