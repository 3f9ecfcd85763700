/*
 * Composes the tab row for the sequence pager, with one Tab for each entry in the pager UI state.
 * Each tab records its measured width into tabWidths at its index and runs a PagerScrollLauncher
 * on click. A tab is selected when its index equals selectedPage, and its text receives
 * selectedPage, the index and indicatorWidths.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.SegmentedButtonContentOrSequenceTabLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState

class SequenceTabRowContent(
    private val pagerUiState: SequencePagerUiState,
    private val selectedPage: State<Int>,
    private val coroutineScope: CoroutineScope,
    private val pager: PagerState,
    private val tabWidths: SnapshotStateList<Int>,
    private val indicatorWidths: SnapshotStateList<Dp>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        pagerUiState.sequenceTabs.forEachIndexed { index, tab ->
            val tabMeasuredWidth = remember { mutableIntStateOf(0) }
            // With unbounded set, wrapContentWidth lets the tab take its content width even beyond
            // the incoming constraints.
            val tabModifier = Modifier
                .wrapContentWidth(unbounded = true)
                .background(MaterialTheme.colorScheme.background)
                .onGloballyPositioned(
                    remember(index) {
                        TabWidthRecorder(tabWidths, index, tabMeasuredWidth)
                    }
                )
            // Reading selectedPage.value here makes the row recompose when the selected page
            // changes.
            val selected = selectedPage.value == index
            Tab(
                selected = selected,
                onClick = remember(coroutineScope, pager, index) {
                    PagerScrollLauncher(coroutineScope, pager, index)
                },
                modifier = tabModifier,
                selectedContentColor = MaterialTheme.colorScheme.background,
                text = { SegmentedButtonContentOrSequenceTabLambda(selectedPage, index, indicatorWidths, tab).invoke(currentComposer, 0) },
            )
        }
    }
}
