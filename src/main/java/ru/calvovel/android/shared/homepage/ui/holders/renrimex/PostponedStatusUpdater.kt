package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import java.util.function.UnaryOperator

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class PostponedStatusUpdater(
    private val statusUpdate: BookPostponedStatusUpdateInfo,
) : UnaryOperator<ArtSliderTileItem> {
    override fun apply(item: ArtSliderTileItem): ArtSliderTileItem {
        // Only the tile whose hubId matches bookId changes; other tiles pass through unchanged, so
        // the updater can be mapped over a whole list.
        return if (item.hubId == statusUpdate.bookId)
            // Copies postponedState and replaces only its isPostponed flag, so its other fields stay
            // as they were.
            item.copy(postponedState = item.postponedState.copy(isPostponed = statusUpdate.isPostponed))
        else
            item
    }
}
