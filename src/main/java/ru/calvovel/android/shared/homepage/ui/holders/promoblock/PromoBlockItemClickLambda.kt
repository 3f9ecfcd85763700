/*
 * Forwards a read-or-listen tap to the view holder's view model, adding the holder's home tab and
 * content block to the book, button type and position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType

internal class PromoBlockItemClickLambda(
    private val viewHolder: PromoBlockArtSliderViewHolder
) : Function3<ArtSliderTileItem, SliderReadButtonType, Int, Unit> {
    /**
     * The viewModel, homeTab and contentBlock properties are read at each call, so each call uses
     * the holder's current values.
     */
    override fun invoke(
        bookInfo: ArtSliderTileItem,
        type: SliderReadButtonType,
        position: Int
    ) = viewHolder.viewModel
        .readOrListenBookClick(
            bookInfo,
            type,
            position,
            viewHolder.homeTab,
            viewHolder.contentBlock
        )
}
