package ru.calvovel.android.sequence.ui.reviews.layout

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks

/**
 * Collector for listening to [LazyListLayoutInfo] changes.
 *
 * This class implements the [FlowCollector] interface and is used as a collector in flow observations.
 * It takes the layout information of a lazy list and performs actions to manage the display state.
 *
 * @property state A [MutableState] that tracks whether the first visible item is the add-review or the sorting item.
 * @property callbacks An instance of [SequenceReviewsCallbacks] for invoking related callback methods.
 * @property listState The [LazyListState] that maintains the scrolling state and layout of the lazy list.
 *
 * @constructor Creates a [LazyListInfoCollector] with the specified state, callbacks, and lazy list state.
 */
internal class LazyListInfoCollector<T>(
    private val state: MutableState<Boolean>,
    private val callbacks: SequenceReviewsCallbacks,
    private val listState: LazyListState
) : FlowCollector<T> {
    /**
     * Receives layout information of the lazy list and updates the internal state accordingly.
     *
     * @param value The layout information of the lazy list, cast to [LazyListLayoutInfo].
     */
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if the observed flow emits anything other
        // than LazyListLayoutInfo, so T is only ever meant to be that type.
        val layoutInfo = value as LazyListLayoutInfo
        // An empty visible list gives a null key, which matches neither constant and so hides the
        // add-review action.
        val firstItemKey = layoutInfo.visibleItemsInfo.firstOrNull()?.key

        val showAddReviewAction = firstItemKey == ADD_REVIEW_KEY || layoutInfo.visibleItemsInfo.firstOrNull()?.key == SORTING_REVIEW_KEY
        state.value = showAddReviewAction

        // With no visible items the index falls back to 0, so a list of up to three items still
        // requests a page; the totalItemsCount check keeps an empty list from doing so.
        val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        val totalItemsCount = layoutInfo.totalItemsCount

        // Request the next page when the last visible item is within the final three items.
        if (totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 3) {
            // Called on every emission while the user stays near the end, so it can repeat for the
            // same page.
            callbacks.pageCallbacks.onLoadMoreReview()
        }

        val layoutInfo2 = listState.layoutInfo
        val layoutInfo3 = layoutInfo2.visibleItemsInfo
        val action = layoutInfo.visibleItemsInfo.firstOrNull()?.key == ADD_REVIEW_KEY ||
                layoutInfo.visibleItemsInfo.firstOrNull()?.key == SORTING_REVIEW_KEY

        // Recomputed from the same layout info as the earlier assignment, so it writes the same
        // value again.
        state.value = action
    }
}

/** Key of the review sorting list item. */
private const val SORTING_REVIEW_KEY = "SORTING_REVIEW_KEY"

/** Key of the add review list item. */
private const val ADD_REVIEW_KEY = "ADD_REVIEW_KEY"
