/*
 * Binds one tile and its list position to a click handler, giving a no-argument callback that
 * forwards both.
 */
package ru.calvovel.android.slider.compose

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

internal class BookItemClickAction(
    private val action: (ArtSliderTileItem, Int) -> Unit,
    private val item: ArtSliderTileItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        action.invoke(item, index)
    }
}
