/*
 * Builds the tabs of the author tab row. For each tab it remembers a width state and attaches a
 * layout callback that writes the tab's measured width into the shared tabWidths list. It also
 * remembers a click action bound to the coroutine scope, the pager state and the index. A tab is
 * marked selected by comparing selectedTabIndex with its index, and its title content also
 * receives tabPositions and uiState. Remembered slots are read in a fixed order for each tab, so
 * the sequence of rememberedValue calls must stay the same across recompositions.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope

class AuthorTabsContent(val tabs: List<*>, val selectedTabIndex: State<*>, val scope: CoroutineScope, val pagerState: PagerState, val tabWidths: SnapshotStateList<Int>, val uiState: AuthorUiState, val tabPositions: SnapshotStateList<*>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The low two bits of i are the caller's change flags. The value 2 means the parameters
        // are unchanged, and then the composer may skip the body and jump to the group end below.
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(352158296, i, -1, "ru.calvovel.android.author.ui.author.AuthorTabRow.<anonymous> (AuthorPagerLayout.kt:211)")
            }
            tabs.forEachIndexed { index, item ->
                val tab = item as AuthorTab
                // Per-tab width holder, created once as 0 and kept across recompositions. The
                // measure callback writes the tab's pixel width into it.
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = mutableIntStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                val measuredWidth = remembered as MutableIntState
                val modifier: Modifier = Modifier.wrapContentWidth(unbounded = true).background(MaterialTheme.colorScheme.background)
                val changed = composer.changed(index)
                var onPositioned = composer.rememberedValue()
                // The callback is rebuilt only when index changed or nothing is remembered yet, so
                // it keeps writing to the right slot of tabWidths.
                if (changed || onPositioned == Composer.Empty) {
                    onPositioned = TabWidthMeasureCallback(tabWidths, index, measuredWidth)
                    composer.updateRememberedValue(onPositioned)
                }
                @Suppress("UNCHECKED_CAST")
                val measuredModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                // With selectedTabIndex holding 1, only the tab at index 1 is drawn as selected.
                val selected = (selectedTabIndex.value as Number).toInt() == index
                // Uses a non-short-circuit or, so all three change checks run and record their
                // values on every pass.
                val clickChanged = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick == Composer.Empty) {
                    onClick = AuthorTabClickAction(scope, pagerState, index)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                Tab(
                    selected,
                    onClick as () -> Unit,
                    measuredModifier,
                    false,
                    rememberComposableLambda(425236769, true, AuthorTabTitleContent(selectedTabIndex, index, uiState, tabPositions, tab), composer, 54),
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    24576,
                    488
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        else {
            // Reached when the flags allow skipping, and the tabs composed earlier are kept as
            // they are.
            composer.skipToGroupEnd()
        }
    }
}
