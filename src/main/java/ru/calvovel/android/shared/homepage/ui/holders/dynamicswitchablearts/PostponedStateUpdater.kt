/*
 * Applies one book's postponed-status change to a slider tile. A tile whose hubId equals the
 * info's bookId gets a copy with the new isPostponed value. Any other tile is returned as the same
 * instance, so the operator can be mapped over a whole list.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import java.util.function.UnaryOperator
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class PostponedStateUpdater(val info: BookPostponedStatusUpdateInfo) : UnaryOperator<ArtSliderTileItem> {

    override fun apply(item: ArtSliderTileItem): ArtSliderTileItem {
        return if (item.hubId == info.bookId) {
            val newPostponedState = item.postponedState.copy(isPostponed = info.isPostponed)
            item.copy(postponedState = newPostponedState)
        } else {
            item
        }
    }
}
