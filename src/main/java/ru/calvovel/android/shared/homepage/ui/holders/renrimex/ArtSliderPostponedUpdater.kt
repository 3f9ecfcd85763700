/*
 * Sets the postponed flag on the slider tile whose hub id equals the update's book id, and works
 * as a UnaryOperator over single tiles.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class ArtSliderPostponedUpdater(
    val updateInfo: BookPostponedStatusUpdateInfo,
) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(item: ArtSliderTileItem): ArtSliderTileItem {
        // Any other tile comes back as the same instance; a match gets copies of both the tile and
        // its postponed state, with all other fields kept.
        return if (item.hubId == updateInfo.bookId) {
            item.copy(
                postponedState = item.postponedState.copy(
                    isPostponed = updateInfo.isPostponed,
                ),
            )
        } else item
    }
}
