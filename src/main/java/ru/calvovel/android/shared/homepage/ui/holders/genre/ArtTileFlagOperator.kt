package ru.calvovel.android.shared.homepage.ui.holders.genre

import java.util.function.UnaryOperator
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Returns a copy of each tile with the safe-mode flag set, leaving the original tile unmodified.
 */
internal class ArtTileFlagOperator(private val enabled: Boolean) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(original: ArtSliderTileItem): ArtSliderTileItem =
        original.copy(isSafeModeUnspecifiedOrEnabled = enabled)
}
