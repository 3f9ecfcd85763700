/*
 * Shows a slider section whose data comes from a Koin view model keyed by the data's hash, drawing
 * a shimmer placeholder, the slider, or nothing depending on that model's state. SliderSection
 * sends a launch event, collects the state flow, falls back to the passed data and writes filled
 * data back into the model. ShowContent turns the widget list into a looping horizontal pager with
 * a timed auto-scroll and a page indicator. Its auto-scroll loop and drag handler share
 * previousPage, isAutoScrolling and isDragging, so a timed step and a drag end each record which
 * page was reached last.
 */
package org.koin.generated.DefaultKy

import android.annotation.SuppressLint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
@SuppressLint("StateFlowValueCalledInComposition")
fun SliderSection(
    data: SliderSectionData,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // The key is the data's hash, so equal data shares one view model instance and different data
    // gets its own.
    val viewModel = koinViewModel<ELKViewModel>(key = data.hashCode().toString())
    val viewModelState = viewModel.stateFlowView.collectAsState()

    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the launch event is sent once per instance, not on every
        // recomposition.
        viewModel.handleEvent(Event.FlowEmitLauncher(data))
    }

    // Until the state holds SliderSectionData, the caller's data is used.
    val modelState = (viewModelState.value.elkData as? SliderSectionData) ?: data

    // The shimmer case needs the state flag set and no filled data; the needScrollTop case needs
    // neither.
    val isReady = viewModelState.value.isReady && !modelState.isFill
    val needScrollTop = !viewModelState.value.isReady && !modelState.isFill

    val style = remember(viewModelState.value.style) { mutableStateOf(viewModelState.value.style) }
    val horizontalPadding = remember(style.value.config.dimensions) {
        mutableStateOf(style.value.config.dimensions.elkHorizontalPadding?.dp ?: Dimens.zeroDimen)
    }

    // Once the data is filled, it is copied back into the view model state; this reruns whenever
    // the fill flag, the state data or the ready flag changes.
    LaunchedEffect(modelState.isFill, viewModelState.value.elkData, viewModelState.value.isReady) {
        if (modelState.isFill) {
            viewModel.handleEvent(
                Event.OnStateView(
                    viewModelState.value
                        .copy(elkData = modelState))
            )
        }
    }


    when {
        isReady -> {
            sliderSectionSimmer(
                modifier = modifier,
                color = style.value.getWidgetBackgroundColorOrDefault()
            )
        }

        modelState.isFill -> {
            ShowContent(modelState, modifier, horizontalPadding.value, content)
        }

        // This case and the fallback both draw nothing.
        needScrollTop -> {}

        else -> { }
    }

}

@Composable
fun ShowContent(
    data: SliderSectionData,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.zeroDimen,
    content: @Composable () -> Unit = {},
) {

    // A null autoScroll counts as off.
    val autoScrollState = remember(data) { mutableStateOf(data.autoScroll ?: false) }
    // The interval is given in seconds
    val autoScrollInterval = remember(data) {
        // For example, a showTime of 2.5 gives 2500 ms, and null gives 3000 ms.
        mutableLongStateOf(
            ((data.showTime ?: 3f) * 1000L).toLong()
        )
    }
    val widgets = remember(data.widgets) { mutableStateOf(data.widgets ?: listOf()) }
    val widgetSize = remember(widgets.value) { mutableIntStateOf(widgets.value.size) }

    // Start in the middle of a virtually endless pager
    val infinityPage = remember(widgetSize.intValue) {
        // The start page is shifted back to a multiple of the count, so the first widget and
        // the first indicator dot show first.
        val midPage = if (widgetSize.intValue > 0) {
            -((Int.MAX_VALUE / 2) % widgetSize.intValue)
        } else {
            // With no widgets there is no shift, so the pager starts at Int.MAX_VALUE / 2.
            0
        }
        // For example, with 4 widgets: 1073741823 % 4 is 3, so the start is 1073741820, which is 0
        // modulo 4.
        Int.MAX_VALUE / 2 + midPage
    }

    // A page count of Int.MAX_VALUE lets the start page sit far from both ends, so swiping either
    // way keeps going.
    val pagerState = rememberPagerState(
        initialPage = infinityPage,
        initialPageOffsetFraction = 0f,
        pageCount = { Int.MAX_VALUE }
    )

    // Starts at Dimens.initialHeight and follows the last measured page height.
    val height = remember { mutableStateOf(Dimens.initialHeight) }
    val density = LocalDensity.current
    val currentCount = remember { mutableIntStateOf(widgetSize.intValue) }

    val previousPage = remember { mutableIntStateOf(infinityPage) }
    val isAutoScrolling = remember { mutableStateOf(false) }
    val isDragging = remember { mutableStateOf(false) }

    // True when the pager has moved off the last recorded page and no timed step is animating.
    val shouldScroll = remember(previousPage, pagerState, isAutoScrolling) {
        { 
            previousPage.intValue != pagerState.currentPage && !isAutoScrolling.value 
        }
    }

    val onDragEnd = remember {
        mutableStateOf({
            previousPage.intValue = pagerState.currentPage
            isDragging.value = false
        })
    }

    val coroutineScope = rememberCoroutineScope()

    // Any change to these keys cancels and restarts the loop, so each page change also restarts
    // the wait.
    LaunchedEffect(
        pagerState.currentPage,
        widgetSize.intValue,
        isAutoScrolling.value,
        isDragging.value,
        pagerState.isScrollInProgress
    ) {
        currentCount.intValue = widgetSize.intValue
        // Runs only with auto-scroll on, more than one widget and no drag in progress.
        while (autoScrollState.value && widgetSize.intValue > 1 && !isDragging.value) {
            delay(autoScrollInterval.longValue)
            // A tick is skipped while a scroll or an earlier timed step is still running.
            if (!pagerState.isScrollInProgress && !isAutoScrolling.value) {
                val nextPage = pagerState.currentPage + 1
                // The animation runs in the composition scope, because the page change it causes
                // restarts this effect and would otherwise cancel it.
                coroutineScope.launch {
                    isAutoScrolling.value = true
                    pagerState.animateScrollToPage(
                        page = nextPage,
                        animationSpec = tween(durationMillis = 500)
                    )
                    // Recording the target keeps shouldScroll from treating this step as a user
                    // move.
                    previousPage.intValue = nextPage
                    isAutoScrolling.value = false
                }
            }
        }
    }

    val currentPos = remember(widgetSize.intValue, pagerState) {
        derivedStateOf {
            val realCount = widgetSize.intValue
            if (realCount <= 1) return@derivedStateOf 0
            // If reading the page throws, position 0 is used.
            val current = runCatching { pagerState.currentPage }.getOrDefault(0)
            // For example, page 1073741821 with 4 widgets gives position 1; a negative remainder
            // is moved into 0 until the count by adding the count.
            val mod = (current % realCount)
            if (mod >= 0) mod else mod + realCount
        }
    }

    Column(
        modifier = modifier,
    ) {

        // One page on each side is composed ahead only when there is more than one widget.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight(),
            beyondViewportPageCount = if (widgetSize.intValue > 1) 1 else 0,
            userScrollEnabled = !isDragging.value && widgetSize.intValue > 1,
                        pageContent = { _ ->
                val realCount = widgetSize.intValue

                val sidePadding = if (realCount <= 1) Dimens.zeroDimen else horizontalPadding

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height.value)
                        .onSizeChanged {
                            // The measured pixel height is converted to dp, and every page
                            // shares this height.
                            height.value = with(density) { it.height.toDp() }
                        }
                        .padding(start = sidePadding, end = sidePadding)
                        .pointerInput(Unit) {
                            // Only the end of a drag does anything: it records the page and clears
                            // isDragging when shouldScroll holds.
                            detectDragGestures(
                                onDragEnd = {
                                    if (shouldScroll()) onDragEnd.value()
                                }
                            ) { _, _ -> }
                        }
                ) {
                    // Each page draws the same content, because the page index is ignored.
                    content.invoke()
                }

            }
        )

        // With one widget or none, no indicator is drawn.
        if (widgetSize.intValue > 1) {
            val countProvider = remember(widgetSize.intValue) {
                mutableStateOf({ widgetSize.intValue })
            }.value
            // The indicator gets lambdas, so it reads the count and position when it draws.
            val posProvider = remember(currentPos) { { currentPos.value } }

            PageIndicator(
                currentCount = countProvider,
                currentPos = posProvider,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.topInset)
            )
        }


    }




}
