/*
 * Draws the tab at an index as an ArtsSwitcherChip with its id, title and selected flag, plus the
 * shared click callback. The LazyItemScope argument is accepted but not used.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

class ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x4(
    val items: List<SwitchableArtSliderTabContent>,
    val onTabClick: (Long) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below items.size; ArtSliderTabs only passes indexes within its count.
        val tabContent = items[index]
        ArtsSwitcherChip(
            tabId = tabContent.id,
            text = tabContent.title,
            selected = tabContent.isSelected,
            onTabClick = onTabClick,
        )
    }
}
