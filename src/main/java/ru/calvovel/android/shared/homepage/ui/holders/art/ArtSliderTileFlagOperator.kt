package ru.calvovel.android.shared.homepage.ui.holders.art

import ru.calvovel.android.slider.ArtSliderTileItem
import java.util.function.UnaryOperator

/**
 * Sets the safe-mode flag on every tile to a single fixed value.
 */
class ArtSliderTileFlagOperator(
    private val isArtSliderTileEnabled: Boolean,
) : UnaryOperator<ArtSliderTileItem> {
    /**
     * Copies the tile rather than changing it, so the input item is left as it was.
     */
    override fun apply(item: ArtSliderTileItem) = item.copy(
        isSafeModeUnspecifiedOrEnabled = isArtSliderTileEnabled,
    )
}
