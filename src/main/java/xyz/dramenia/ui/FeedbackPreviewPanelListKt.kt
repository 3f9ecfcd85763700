/*
 * Shows the screenshots in a full-width horizontal lazy row and keeps currentPositionState in step
 * with the scroll position. On entry the list jumps to the stored index. Afterwards, whenever
 * scrolling is not in progress, the current first-visible offset goes to ScrollToIndexCollector,
 * which realigns the list and writes the index back.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun FeedbackPreviewDialogPanelList(
    currentPositionState: MutableIntState,
    screenshots: List<ImageData>,
    panelVisible: MutableState<Boolean>
) {
    val lazyListState = rememberLazyListState()
    // Keyed on Unit, so it starts once and survives recompositions. Collection runs until this
    // composable leaves the composition.
    LaunchedEffect(Unit) {
        lazyListState.scrollToItem(currentPositionState.intValue)
        // Once scrolling stops, settle on the first visible item and store its index.
        snapshotFlow {
            // snapshotFlow also emits the initial value, so the collector runs once right after
            // the first jump.
            lazyListState.isScrollInProgress
        }.filter { !it }
            .map { lazyListState.firstVisibleItemScrollOffset }
            .collect(
                ScrollToIndexCollector(lazyListState, currentPositionState)
            )
    }
    LazyRow(
        Modifier.fillMaxWidth(),
        state = lazyListState
    ) {
        items(screenshots) { screenshot ->
            PreviewDialogListItem(
                screenshot,
                panelVisible
            )
        }
    }
}
