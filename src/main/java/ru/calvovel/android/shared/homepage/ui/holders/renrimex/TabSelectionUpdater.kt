/*
 * Marks as selected each tab whose id equals contentId and clears the flag on every other tab.
 * Applying it to all tabs leaves only that id selected.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

class TabSelectionUpdater(
    val contentId: Long,
) : UnaryOperator<SwitchableArtSliderTabContent> {

    override fun apply(tabContent: SwitchableArtSliderTabContent) = tabContent.copy(
        isSelected = tabContent.id == contentId,
    )
}
