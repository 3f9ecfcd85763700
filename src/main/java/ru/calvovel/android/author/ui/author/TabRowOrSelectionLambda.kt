/*
 * One function object serves two unrelated callbacks, chosen by variant. Variant 0 draws the
 * author tab row's indicator from a composer and its flags. Every other variant starts a selection
 * picker drag in the reader. The three fields and three arguments are reinterpreted by casting in
 * each branch, so a caller must pass values that match its variant. AuthorTabIndicator picks the
 * selected tab's position and width and draws a secondary indicator shaped by
 * CustomTabIndicatorOffsetModifier.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide

class TabRowOrSelectionLambda(
    val tabWidthsOrGestureCoordinator: Any?,
    val selectedTabIndexOrPagesState: Any?,
    val fullyMeasuredOrSelectionController: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val tabWidths = tabWidthsOrGestureCoordinator as SnapshotStateList<*>
                val selectedTabIndex = selectedTabIndexOrPagesState as State<*>
                @Suppress("UNCHECKED_CAST")
                val fullyMeasured = fullyMeasuredOrSelectionController as MutableState<Boolean>
                // In this variant the arguments arrive as the tab positions, the composer and its
                // change flags.
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                val i = p3 as Int
                // The indicator is composable content, run here with the given composer and flags.
                val content: @Composable () -> Unit = {
                    AuthorTabIndicator(tabWidths, selectedTabIndex, fullyMeasured, tabPositions)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(composer, i)
            }
            else -> {
                val gestureCoordinator = tabWidthsOrGestureCoordinator as ReaderGestureCoordinator
                val pagesState = selectedTabIndexOrPagesState as ReaderPagesState
                val selectionController = fullyMeasuredOrSelectionController as NewSelectionController
                // Here the arguments are the picker side and the touch x and y, which are compared
                // directly with list item offsets and sizes below.
                val side = p1 as PickerSide
                val x = p2 as Float
                val y = p3 as Float
                // The coordinator is told a drag started before hit-testing, so it is notified
                // even when no page lies under the touch.
                gestureCoordinator.onPickerDragStarted()
                val visibleItemsInfo = pagesState.listState.layoutInfo.visibleItemsInfo
                // The visible page lying under the picker along the scroll axis
                val touchedItem = visibleItemsInfo.firstOrNull { info ->
                    val position = if (pagesState.isVertical) y else x
                    // The range is half-open. In a vertical list with items at offset 0 size 800
                    // and offset 800 size 800, y = 1000 hits the second item, since 800 <= 1000 <
                    // 1600.
                    position >= info.offset && position < info.size + info.offset
                }
                val pageIndex = touchedItem?.index ?: -1
                // Only vertical layouts pass the page's offset, which is 800 in that example.
                // Horizontal layouts always pass 0.
                val pageOffset = if (pagesState.isVertical && touchedItem != null) touchedItem.offset else 0
                // With no page hit, pageIndex is -1 and the selection is left unchanged.
                if (pageIndex >= 0) {
                    selectionController.update(side, x, y, pageIndex, pageOffset, true)
                    // After the update, the offset of every visible page is passed, keyed by page
                    // index.
                    selectionController.syncPageOffsets(visibleItemsInfo.associate { it.index to it.offset })
                }
            }
        }
        return Unit
    }
}

/** The author tab row's indicator (AuthorTabRow in AuthorPagerLayout.kt:198). */
@Composable
private fun AuthorTabIndicator(
    tabWidths: SnapshotStateList<*>,
    selectedTabIndex: State<*>,
    fullyMeasured: MutableState<Boolean>,
    tabPositions: List<*>,
) {
    // Both lists are indexed by selectedTabIndex, so nothing is drawn until tab positions and
    // widths exist. While either list is empty, fullyMeasured is set to true.
    if (tabPositions.isNotEmpty() && tabWidths.isNotEmpty()) {
        val position = tabPositions[(selectedTabIndex.value as Number).toInt()] as TabPosition
        val width = (tabWidths[(selectedTabIndex.value as Number).toInt()] as Dp).value
        TabRowDefaults.SecondaryIndicator(
            Modifier.composed(
                if (isDebugInspectorInfoEnabled) {
                    // Inspector info for the offset is built only when debug inspection is
                    // enabled.
                    AuthorPagerLayoutCustomTabIndicatorOffsetWH6b6FIInlinedDebugInspectorInfoClosure(position)
                } else {
                    NoInspectorInfo
                }
            ) { CustomTabIndicatorOffsetModifier(width, position).invoke(this) }
        )
    } else {
        fullyMeasured.value = true
    }
}
