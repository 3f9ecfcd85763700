/*
 * Sets the safe-mode flag on each slider tile it is applied to, returning a copy with every other
 * field unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import java.util.function.UnaryOperator
import ru.calvovel.android.slider.ArtSliderTileItem

class ArtTileFlagSetter(val flag: Boolean) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(item: ArtSliderTileItem): ArtSliderTileItem {
        return item.copy(isSafeModeUnspecifiedOrEnabled = flag)
    }
}
