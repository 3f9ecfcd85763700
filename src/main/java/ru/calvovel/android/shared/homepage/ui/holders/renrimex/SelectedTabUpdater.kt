/*
 * Rewrites a tab content's isSelected flag from whether its id matches contentId.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

class SelectedTabUpdater(
    private val contentId: Long,
) : UnaryOperator<SwitchableArtSliderTabContent> {
    /**
     * Duplicate matching ids all become selected; no match leaves every content unselected.
     */
    override fun apply(content: SwitchableArtSliderTabContent) =
        content.copy(isSelected = content.id == contentId)
}
