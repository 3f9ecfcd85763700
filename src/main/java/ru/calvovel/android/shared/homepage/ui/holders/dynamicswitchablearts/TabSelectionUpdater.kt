/*
 * Rebuilds a tab with isSelected true only when its id equals tabId, and clears the flag on every
 * other tab.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import java.util.function.UnaryOperator

class TabSelectionUpdater(val tabId: Long) : UnaryOperator<DynamicSliderTabUi> {

    override fun apply(tab: DynamicSliderTabUi): DynamicSliderTabUi {
        val selected = tab.id == tabId
        return tab.copy(isSelected = selected)
    }
}
