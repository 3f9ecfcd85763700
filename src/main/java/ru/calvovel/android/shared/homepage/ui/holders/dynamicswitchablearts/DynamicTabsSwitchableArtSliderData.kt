/*
 * Holds one slider's state as persistent lists: the book tiles to show, and the tabs drawn as
 * chips.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.slider.ArtSliderTileItem

data class DynamicTabsSwitchableArtSliderData(
    val arts: PersistentList<ArtSliderTileItem>,
    val tabs: PersistentList<DynamicSliderTabUi>,
)
