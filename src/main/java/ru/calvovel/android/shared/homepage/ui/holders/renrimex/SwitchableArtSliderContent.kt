/*
 * Holds the art tiles and the tab list of the switchable slider as persistent lists. The view
 * holder passes it whole to the slider composable.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent
import ru.calvovel.android.slider.ArtSliderTileItem

data class SwitchableArtSliderContent(
    val arts: PersistentList<ArtSliderTileItem>,
    val tabs: PersistentList<SwitchableArtSliderTabContent>
)
