/*
 * Fills debug inspector info for the customTabIndicatorOffset modifier, naming it and exposing the
 * current tab position as its value.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.material3.TabPosition
import androidx.compose.ui.platform.InspectorInfo

class AuthorPagerLayoutCustomTabIndicatorOffsetWH6b6FIInlinedDebugInspectorInfoClosure(
    private val currentTabPosition: TabPosition,
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "customTabIndicatorOffset"
        info.value = currentTabPosition
    }
}
