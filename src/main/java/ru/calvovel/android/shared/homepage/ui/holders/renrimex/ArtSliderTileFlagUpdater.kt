/*
 * Returns a copy of each tile with its safe-mode flag set to the fixed flag, whatever value the
 * tile had before.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.slider.ArtSliderTileItem

class ArtSliderTileFlagUpdater(
    val flag: Boolean,
) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(item: ArtSliderTileItem) = item.copy(
        isSafeModeUnspecifiedOrEnabled = flag,
    )
}
