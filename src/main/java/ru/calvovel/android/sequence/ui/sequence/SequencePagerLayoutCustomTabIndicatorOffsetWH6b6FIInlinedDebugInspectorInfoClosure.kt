/*
 * Fills Compose inspector info for the custom tab indicator offset modifier, naming it and
 * recording the current tab position as its value.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.material3.TabPosition
import androidx.compose.ui.platform.InspectorInfo

class SequencePagerLayoutCustomTabIndicatorOffsetWH6b6FIInlinedDebugInspectorInfoClosure(
    private val currentTabPosition: TabPosition
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "customTabIndicatorOffset"
        info.value = currentTabPosition
    }
}
