/*
 * Shows the reader's pages as a lazy list that pages horizontally in a row or scrolls vertically
 * in a column, chosen by state.isVertical. ReaderPagesList reads the brightness and selection
 * flags, adds a nested-scroll connection built from the pages state, and runs
 * LazyListPaginationEffect on that same state. PagesView builds the tap, selection and, in
 * horizontal mode only, brightness gesture modifiers, then picks a pager. Both pagers are driven
 * by state.listState, so the gestures, effects and list all read and move one shared scroll
 * position.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.ui.components.brightness.readerBrightnessGesture
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.gesture.readerPageTapGestures
import ru.calvovel.android.reader.readernew.ui.components.render.utils.rememberDampedFlingBehavior
import ru.calvovel.android.reader.readernew.ui.components.render.utils.rememberNestedScrollWithEndCallback
import ru.calvovel.android.reader.readernew.ui.components.render.utils.rememberOnePageSnapBehavior
import ru.calvovel.android.reader.readernew.ui.components.render.utils.LazyListPaginationEffect
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.readerSelectionGestures
import ru.calvovel.android.reader.readernew.ui.components.selection.rememberSelectionDragState

/**
 * Reading isBrightnessByGesture.value and isSelectionActive.value here makes this composable
 * recompose when either flag flips, and PagesView receives plain Booleans.
 */
@Composable
fun ReaderPagesList(
    state: ReaderPagesState,
    selectionController: NewSelectionController,
    onShortTapHorizontal: (portion: ScreenPortion, xDp: Float, yDp: Float, links: List<Pair<Int, Int>>) -> Unit,
    onShortTapVertical: (xDp: Float, yDp: Float, links: List<Pair<Int, Int>>) -> Unit,
    onComposeSelectionReady: (SelectionInfo) -> Unit,
    onSelectionStartReset: () -> Unit,
    onBrightnessChange: (Int) -> Unit,
    getInitialBrightness: () -> Int,
    isBrightnessByGesture: State<Boolean>,
    isSelectionActive: State<Boolean>,
    coordinator: ReaderGestureCoordinator,
    modifier: Modifier = Modifier
) {
    // The nestedScroll modifier is attached here, before PagesView adds fillMaxSize and its
    // gesture modifiers, so it comes first in the chain.
    PagesView(
        state = state,
        selectionController = selectionController,
        onShortTapHorizontal = onShortTapHorizontal,
        onShortTapVertical = onShortTapVertical,
        onComposeSelectionReady = onComposeSelectionReady,
        onSelectionStartReset = onSelectionStartReset,
        onBrightnessChange = onBrightnessChange,
        getInitialBrightness = getInitialBrightness,
        brightnessByGesture = isBrightnessByGesture.value,
        selectionActive = isSelectionActive.value,
        coordinator = coordinator,
        modifier = modifier.nestedScroll(
            rememberNestedScrollWithEndCallback(
                state = state,
            )
        )
    )

    // Runs in the same composition as the list, with the same state object.
    LazyListPaginationEffect(
        state = state,
    )
}

@Composable
fun PagesView(
    state: ReaderPagesState,
    selectionController: NewSelectionController,
    onShortTapHorizontal: (portion: ScreenPortion, xDp: Float, yDp: Float, links: List<Pair<Int, Int>>) -> Unit,
    onShortTapVertical: (xDp: Float, yDp: Float, links: List<Pair<Int, Int>>) -> Unit,
    onComposeSelectionReady: (SelectionInfo) -> Unit,
    onSelectionStartReset: () -> Unit,
    onBrightnessChange: (Int) -> Unit,
    getInitialBrightness: () -> Int,
    brightnessByGesture: Boolean,
    selectionActive: Boolean,
    coordinator: ReaderGestureCoordinator,
    modifier: Modifier
) {
    // Each holder keeps one identity across recompositions while its value follows the newest
    // lambda. The remember blocks below are keyed on these holders, so a caller passing a fresh
    // lambda each time does not rebuild the gesture handlers, and the handlers still call the
    // latest callback.
    val currentOnShortTapH = rememberUpdatedState(onShortTapHorizontal)
    val currentOnShortTapV = rememberUpdatedState(onShortTapVertical)
    val currentOnComposeSelectionReady = rememberUpdatedState(onComposeSelectionReady)
    val currentOnSelectionStartReset = rememberUpdatedState(onSelectionStartReset)
    val currentOnBrightnessChange = rememberUpdatedState(onBrightnessChange)
    val currentGetInitialBrightness = rememberUpdatedState(getInitialBrightness)

    val isVertical = state.isVertical
    val isSwipeDisabled = state.isSwipeDisabled
    val listState = state.listState
    // The drag state is remembered per PagesView and is used only by the selection gestures below.
    val selectionDragState = rememberSelectionDragState()

    // Horizontal taps go to a PageTapHandler that also gets the pages state. The vertical handler
    // builds a new ActionLambda on every tap from the remembered coordinator, list state and
    // callback holder, with a fixed 0 as its last argument.
    val tapModifier = Modifier
        .readerPageTapGestures(
            isVertical = isVertical,
            onHorizontalTap = remember(coordinator, listState, currentOnShortTapH, state) {
                PageTapHandler(
                    gestureCoordinator = coordinator,
                    listState = listState,
                    pagesState = state,
                    callbackState = currentOnShortTapH,
                )
            },
            onVerticalTap = remember(coordinator, listState, currentOnShortTapV) {
                { x, y -> ActionLambda(coordinator, listState, currentOnShortTapV, 0)(x, y) }
            },
        )
    // mirrored is true exactly when the list is vertical.
    val selectionModifier = Modifier
        .readerSelectionGestures(
            selectionController = selectionController,
            listState = listState,
            coordinator = coordinator,
            mirrored = isVertical,
            onComposeSelectionReady = remember(currentOnComposeSelectionReady) {
                { info: SelectionInfo -> currentOnComposeSelectionReady.value(info) }
            },
            onSelectionStartReset = remember(currentOnSelectionStartReset) {
                { currentOnSelectionStartReset.value() }
            },
            dragState = selectionDragState,
        )
    // The brightness gesture applies only to a horizontal list with brightness-by-gesture on.
    // Otherwise the empty Modifier leaves the chain unchanged. On entering the gesture, any
    // selection is cleared before the coordinator is told the gesture started.
    val brightnessModifier = if (!isVertical && brightnessByGesture) {
        Modifier.readerBrightnessGesture(
            onEnter = remember(selectionController, coordinator) {
                { selectionController.clear(); coordinator.onBrightnessGestureStart() }
            },
            getInitialBrightness = remember(currentGetInitialBrightness) { { currentGetInitialBrightness.value() } },
            onBrightnessChange = remember(currentOnBrightnessChange) {
                { brightness: Int -> currentOnBrightnessChange.value(brightness) }
            },
            onExit = remember(coordinator) { { coordinator.disableAutoScrollInertia() } },
            // Any drag in the band may start; a running selection is cleared on enter.
            isAllowed = remember { { true } },
        )
    } else {
        Modifier
    }
    // Modifier order is selection, then brightness, then tap. The vertical chain has no brightness
    // step.
    if (isVertical) {
        // Vertical scrolling ignores isSwipeDisabled. For example, with no active selection,
        // isPageSwipeEnabled true and isSwipeDisabled true, the column still scrolls while the row
        // below would not.
        VerticalPager(
            list = state.pages,
            state = listState,
            enabled = !selectionActive && coordinator.isPageSwipeEnabled,
            modifier = modifier
                .fillMaxSize()
                .then(selectionModifier)
                .then(tapModifier),
        )
    } else {
        HorizontalPager(
            list = state.pages,
            state = listState,
            enabled = !selectionActive && !isSwipeDisabled && coordinator.isPageSwipeEnabled,
            modifier = modifier
                .fillMaxSize()
                .then(selectionModifier)
                .then(brightnessModifier)
                .then(tapModifier),
        )
    }
}

/**
 * When enabled is false, user drags and flings are blocked, but code can still scroll through the
 * shared LazyListState.
 */
@Composable
fun HorizontalPager(
    list: List<StableReaderPage>,
    state: LazyListState,
    enabled: Boolean,
    modifier: Modifier
) {
    // Pages sit 1dp apart, and a fling settles through the one-page snap behavior built for this
    // state.
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        flingBehavior = rememberOnePageSnapBehavior(state),
        userScrollEnabled = enabled,
    ) {
        // Keying by page.key ties each item's identity and remembered state to its page rather
        // than its position, so inserting pages before the current one does not reuse another
        // page's state. Lazy lists reject duplicate keys, so page keys must be unique within the
        // list.
        itemsIndexed(
            items = list,
            key = { _, page -> page.key },
        ) { index, _ ->
            ReaderPagesListHorizontalPagerLambdaInlinedItemsDefaultClosure0x0x4(list)(this, index)
        }
    }
}

@Composable
fun VerticalPager(
    list: List<StableReaderPage>,
    state: LazyListState,
    enabled: Boolean,
    modifier: Modifier
) {
    // Uses the damped fling behavior instead of one-page snapping and adds no spacing between
    // items.
    val flingBehavior = rememberDampedFlingBehavior()
    LazyColumn(
        modifier = modifier,
        state = state,
        userScrollEnabled = enabled,
        flingBehavior = flingBehavior
    ) {
        // Same keying rule as the horizontal list. Each item call is given the list and also the
        // pager's own modifier.
        itemsIndexed(
            list,
            key = { _, page ->
                page.key
            },
        ) { index, _ ->
            ReaderPagesListVerticalPagerLambdaInlinedItemsDefaultClosure0x0x4(list, modifier)(this, index)
        }
    }
}
