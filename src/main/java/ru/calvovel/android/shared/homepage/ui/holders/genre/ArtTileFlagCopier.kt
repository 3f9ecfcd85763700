/*
 * Sets isSafeModeUnspecifiedOrEnabled through copy to the constructor's flag, so one instance
 * applies the same value to every tile it maps.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import java.util.function.UnaryOperator

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

class ArtTileFlagCopier(private val flag: Boolean) : UnaryOperator<ArtSliderTileItem> {
    override fun apply(t: ArtSliderTileItem): ArtSliderTileItem = t.copy(isSafeModeUnspecifiedOrEnabled = flag)
}
