/*
 * Copies a tile with isSafeModeUnspecifiedOrEnabled overwritten by flag.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

class TileFlagUpdater(
    private val flag: Boolean,
) : UnaryOperator<ArtSliderTileItem> {
    /**
     * No id check here: every tile gets flag, whatever value it held before.
     */
    override fun apply(item: ArtSliderTileItem): ArtSliderTileItem =
        item.copy(isSafeModeUnspecifiedOrEnabled = flag)
}
