package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun LoadMoreEffect(
    state: LazyListState,
    threshold: Int,
    enabled: Boolean,
    onLoadMore: () -> Unit
) {
    // Rebuilt only when threshold or enabled change; state is read inside derivedStateOf so
    // scrolling updates the flag without recomposing the caller.
    val shouldLoadMore = remember(threshold, enabled) {
        derivedStateOf {
            // Near the end of the list: the last visible item is within the threshold of the total count
            val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 50 items and threshold 5, loading fires once the last visible index reaches 45.
            // An empty list gives 0 >= -5, so it fires whenever enabled.
            enabled && lastVisibleIndex >= state.layoutInfo.totalItemsCount - threshold
        }
    }
    // Keyed on the boolean, so onLoadMore runs once per false-to-true change, not on every scroll
    // frame while near the end.
    LaunchedEffect(key1 = shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            onLoadMore()
        }
    }
}
