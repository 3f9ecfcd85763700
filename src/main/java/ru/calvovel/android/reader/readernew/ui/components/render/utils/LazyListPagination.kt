package ru.calvovel.android.reader.readernew.ui.components.render.utils

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.ui.VerticalEndlessRecyclerOnScrollListener

/**
 * Observes [ReaderPagesState.listState] and triggers pagination (loading next/prev pages)
 * based on scroll position and visible page key.
 *
 * Also tracks the currently visible page
 * and reports it via [ReaderPagesState.onVisiblePageChanged].
 *
 * Must be called inside a @Composable function, passing the state.
 */
@Composable
fun LazyListPaginationEffect(state: ReaderPagesState) {
    LaunchedEffect(state) {
        // Report the last visible page once scrolling stops
        launch {
            snapshotFlow { state.listState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { inProgress ->
                    if (!inProgress) {
                        // On settle the last visible item is reported; keys that are not String
                        // are ignored.
                        val visibleKey = state.listState.layoutInfo.visibleItemsInfo.lastOrNull()?.key
                        (visibleKey as? String)?.let { state.onScrollSettled(it) }
                    }
                }
        }

        // Plain Ref holders keep mutable state across collect calls without triggering
        // recomposition; they live only as long as this LaunchedEffect, so a new state resets all
        // tracking.
        val lastVertical = Ref.BooleanRef().apply { element = state.isVertical }
        // Starts as true so a list that is already single-visible on first layout does not count
        // as a fresh crossing and fire horizontal paging.
        val wasSinglePage = Ref.BooleanRef().apply { element = true }
        val orientationJustChanged = Ref.BooleanRef()
        // Int.MIN_VALUE can never equal a real index, -1 or a count, so the first emission always
        // passes the unchanged-range check.
        val lastFirstIndex = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val lastLastIndex = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val lastFirstKey = Ref.ObjectRef<String?>()
        val lastLastKey = Ref.ObjectRef<String?>()
        val lastTotalCount = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val lastVisiblePageKey = Ref.ObjectRef<String?>()
        val nextLoadRequested = Ref.BooleanRef()
        val pagingAnchorKey = Ref.ObjectRef<String?>()
        val scrollDirection = Ref.IntRef()
        val lastNextRequestKey = Ref.ObjectRef<String?>()
        val lastPrevRequestKey = Ref.ObjectRef<String?>()
        snapshotFlow { state.listState.layoutInfo }
            .collect {
                val visibleItemsInfo = it.visibleItemsInfo
                val firstItem = visibleItemsInfo.firstOrNull()
                val firstIndex = firstItem?.index ?: -1
                val lastItem = visibleItemsInfo.lastOrNull()
                val lastIndex = lastItem?.index ?: -1
                val firstKey = firstItem?.key as? String
                val lastKey = lastItem?.key as? String
                val totalItemsCount = it.totalItemsCount
                val isVertical = state.isVertical

                // Orientation changed: reset single-page tracking
                if (isVertical != lastVertical.element) {
                    // Clearing this lets the next single-visible emission count as a new crossing
                    // in the new orientation.
                    wasSinglePage.element = false
                    lastVertical.element = state.isVertical
                    // Set so that wasSinglePage is not overwritten on this emission, leaving
                    // justBecameSingle possible right after the switch.
                    orientationJustChanged.element = true
                }

                // Skip emissions whose visible range is unchanged
                if (firstIndex == lastFirstIndex.element &&
                    lastIndex == lastLastIndex.element &&
                    firstKey == lastFirstKey.element &&
                    lastKey == lastLastKey.element &&
                    totalItemsCount == lastTotalCount.element) {
                    // The tracked values are not updated on a skip, so an orientation change with
                    // an unchanged range still keeps its flags until the range next changes.
                    return@collect
                }
                lastFirstIndex.element = firstIndex
                lastLastIndex.element = lastIndex
                lastFirstKey.element = firstKey
                lastLastKey.element = lastKey
                lastTotalCount.element = totalItemsCount

                // Skip all pagination decisions while the pages list is empty
                if (totalItemsCount <= 0) {
                    // The range is recorded before this return, so an empty list followed by the
                    // same empty list is skipped on the first check.
                    return@collect
                }

                // Requiring firstIndex >= 0 stops an empty visible list, where both indices are
                // -1, from counting as a single page.
                val singleVisible = firstIndex == lastIndex && firstIndex >= 0
                val scrollInProgress = state.listState.isScrollInProgress
                val edgePageRendered = state.isEdgePageRendered

                // Pick the most relevant visible page (prefer last visible one, fallback to first)
                val visibleKey = when {
                    lastIndex >= 0 -> lastKey
                    else -> firstKey
                }

                // Report the visible page together with the scroll state
                if (visibleKey != null && visibleKey != lastVisiblePageKey.element) {
                    lastVisiblePageKey.element = visibleKey
                    state.onVisiblePageChanged(visibleKey, scrollInProgress)
                }

                // Horizontal single-page pagination (cross the single-visible boundary once)
                val justBecameSingle = singleVisible && !wasSinglePage.element
                // Right after an orientation change keep wasSinglePage cleared for one emission
                if (orientationJustChanged.element) {
                    orientationJustChanged.element = false
                } else {
                    wasSinglePage.element = singleVisible
                }

                if (state.isVertical) {
                    // Vertical: while too few pages are loaded, request the next ones once during a scroll,
                    // unless an edge page is rendered
                    if (scrollInProgress &&
                        totalItemsCount < VerticalEndlessRecyclerOnScrollListener.TOP_PAGES_COUNT_VERTICAL &&
                        !nextLoadRequested.element && !edgePageRendered) {
                        // Set before the call so that later emissions in the same scroll do not
                        // repeat the request; it is cleared only once enough pages exist or an
                        // edge page is rendered.
                        nextLoadRequested.element = true
                        state.onLoadNext(false)
                    }
                    if (totalItemsCount >= VerticalEndlessRecyclerOnScrollListener.TOP_PAGES_COUNT_VERTICAL ||
                        edgePageRendered) {
                        nextLoadRequested.element = false
                    }

                    // Vertical: detect scroll direction and trigger paging
                    if (pagingAnchorKey.element != null && lastKey != null && lastKey != pagingAnchorKey.element) {
                        val anchorIndex = state.pages.indexOfFirst { p -> p.key == pagingAnchorKey.element }
                        // Both indices come from state.pages, not from layoutInfo, so a key
                        // missing from the loaded pages gives -1 and paging is skipped for this
                        // emission.
                        val newLastIndex = state.pages.indexOfFirst { p -> p.key == lastKey }
                        if (anchorIndex >= 0 && newLastIndex >= 0 && scrollInProgress) {
                            // A last visible key later in the list than the anchor means the
                            // content moved down; an equal index cannot occur because the keys
                            // differ, so any other case counts as scrolling up.
                            if (newLastIndex > anchorIndex) {
                                // Scrolling down: load next once per last visible key
                                scrollDirection.element = 1
                                if (lastKey != lastNextRequestKey.element) {
                                    lastNextRequestKey.element = lastKey
                                    state.onLoadNext(false)
                                }
                            } else {
                                // Scrolling up: load prev once per first visible key
                                scrollDirection.element = -1
                                // The previous-page request is keyed on the first visible key,
                                // while the down branch is keyed on the last visible key, so the
                                // two guards never block each other.
                                if (firstKey != null && firstKey != lastPrevRequestKey.element) {
                                    lastPrevRequestKey.element = firstKey
                                    state.onLoadPrev(false)
                                }
                            }
                        }
                    }
                    // The anchor always follows the last visible key, so direction is judged
                    // between consecutive distinct emissions rather than against the scroll start.
                    if (lastKey != null) pagingAnchorKey.element = lastKey

                    // Vertical: within two pages of the end while scrolling -> load next,
                    // once per last visible key and unless scrolling up
                    if (scrollInProgress && lastIndex >= 0) {
                        // Counts pages after the last visible one. Example: 10 items with the last
                        // visible at index 7 gives 10 - 7 - 1 = 2, which still triggers.
                        val distanceFromEnd = totalItemsCount - lastIndex - 1
                        if (distanceFromEnd <= 2 && lastKey != null && lastKey != lastNextRequestKey.element &&
                            scrollDirection.element >= 0) {
                            lastNextRequestKey.element = lastKey
                            state.onLoadNext(false)
                        }
                    }
                    // Vertical: among the first three pages while scrolling -> load prev,
                    // once per first visible key and unless scrolling down
                    if (scrollInProgress && firstIndex >= 0) {
                        val distanceFromStart = firstIndex
                        if (distanceFromStart < 3 && firstKey != null &&
                            firstKey != lastPrevRequestKey.element &&
                            scrollDirection.element <= 0) {
                            lastPrevRequestKey.element = firstKey
                            state.onLoadPrev(false)
                        }
                    }
                } else {
                    // Horizontal: paginate when boundary is crossed into single-page scroll
                    when {
                        // The single visible page is the last item. A one-item list also matches
                        // here, so it loads next rather than previous.
                        justBecameSingle && lastIndex + 1 == totalItemsCount -> {
                            state.onLoadNext(false)
                        }

                        // Requires more than one item so that a lone page is handled by the branch
                        // above.
                        justBecameSingle && firstIndex == 0 && totalItemsCount > 1 -> {
                            state.onLoadPrev(false)
                        }
                    }
                }
            }
    }
}

/**
 * Creates a [NestedScrollConnection] that fires [ReaderPagesState.onEndReached]
 * when the user scrolls with remaining overscroll (e.g. at the last page in vertical mode),
 * at most once per 250 ms.
 *
 * Must be called inside a @Composable function, passing the state.
 */
@Composable
fun rememberNestedScrollWithEndCallback(state: ReaderPagesState): NestedScrollConnection {
    return remember(state) {
        object : NestedScrollConnection {
            private var lastEndReachedTime = 0L
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Only direct user drags and flings count; programmatic scrolls never fire
                // onEndReached.
                if (source == NestedScrollSource.UserInput && state.pages.isNotEmpty()) {
                    val remainingScroll = if (state.isVertical) {
                        available.y
                    } else {
                        available.x
                    }
                    // Negative remaining scroll means the list could not consume motion toward its
                    // end on the active axis.
                    if (remainingScroll < 0) {
                        val now = SystemClock.elapsedRealtime()
                        // The 250 ms window throttles repeated overscroll frames into at most one
                        // callback per window.
                        if (now - lastEndReachedTime >= 250L) {
                            lastEndReachedTime = now
                            state.onEndReached()
                        }
                    }
                }
                // The remaining scroll is never consumed, so parents still receive it.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }
}
