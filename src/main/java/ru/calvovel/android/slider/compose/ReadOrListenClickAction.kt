/*
 * Adapts the read-or-listen callback for one tile: given the pressed button type, it calls the
 * action with the tile's bookInfo, that type and the tile's list position.
 */
package ru.calvovel.android.slider.compose

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.SliderReadButtonType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class ReadOrListenClickAction(
    private val action: (BookInfoDomain, SliderReadButtonType, Int) -> Unit,
    private val item: ArtSliderTileItem,
    private val index: Int
) : (SliderReadButtonType) -> Unit {
    override fun invoke(type: SliderReadButtonType) {
        action.invoke(item.bookInfo, type, index)
    }
}
