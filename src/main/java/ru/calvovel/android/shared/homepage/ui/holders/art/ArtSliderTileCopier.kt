/*
 * Maps a tile to a copy with isSafeModeUnspecifiedOrEnabled set to the flag fixed at construction,
 * leaving the input tile unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import java.util.function.UnaryOperator
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

class ArtSliderTileCopier(
    private val enabled: Boolean
) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(artSliderTileItem: ArtSliderTileItem) =
        artSliderTileItem.copy(isSafeModeUnspecifiedOrEnabled = enabled)
}
